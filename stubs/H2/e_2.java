// Stands in for kotlin.jvm.functions.Function2 (invoke named d); a Function2 whose invoke calls d.
package H2;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
    Object d(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return d(p1, p2);
    }
}
