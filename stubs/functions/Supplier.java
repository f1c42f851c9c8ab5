// Stands in for kotlin.jvm.functions.Function0: a maker of one value, usable wherever Kotlin takes
// a () -> T (for example lazy { }).
package functions;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
