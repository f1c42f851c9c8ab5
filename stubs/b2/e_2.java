// Stands in for kotlin.Lazy (lazy { }), a() being getValue(); hands on to kotlin's synchronized lazy.
package b2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class e_2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public e_2(Function0<?> initializer) {
        this.lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    public Object a() {
        return lazy.getValue();
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
