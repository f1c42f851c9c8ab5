// Stands in for kotlin.jvm.functions.Function0 giving the current time as a number (a () -> Long).
package functions;

import kotlin.jvm.functions.Function0;

public interface Clock extends Function0<Object> {
    default Object now() {
        return invoke();
    }
}
