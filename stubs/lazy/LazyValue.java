// Stands in for kotlin's synchronized lazy: a value made on first use by its initializer, once,
// under a lock; a kotlin.Lazy.
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyValue<T> implements Lazy<T> {
    private static final Object UNSET = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    /** get under its obfuscated name. */
    public final T a() {
        return get();
    }

    /** The value, made by the initializer on the first call. */
    @SuppressWarnings("unchecked")
    public final T get() {
        Object v = this.value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (this) {
            if (this.value == UNSET) {
                this.value = this.initializer.invoke();
                this.initializer = null;
            }
            return (T) this.value;
        }
    }

    @Override
    public T getValue() {
        return get();
    }

    @Override
    public boolean isInitialized() {
        return this.value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(this.value) : "Lazy value not initialized yet.";
    }
}
