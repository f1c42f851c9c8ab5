// Stands in for kotlin.jvm.functions.Function1 (invoke named f); a Function1 whose invoke calls f.
package H2;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
    Object f(Object p1);

    @Override
    default Object invoke(Object p1) {
        return f(p1);
    }
}
