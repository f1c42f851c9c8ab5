// Stands in for kotlin.jvm.functions.Function0 (invoke named a); a Function0 whose invoke calls a.
package H2;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
