// Stands in for the value mapping that kotlinx.coroutines.flow's map applies (d maps one value); a Function1 whose invoke calls d.
package U2;

import kotlin.jvm.functions.Function1;

public interface u_2 extends Function1<Object, Object> {
    Object d(Object value);

    @Override
    default Object invoke(Object value) {
        return d(value);
    }
}
