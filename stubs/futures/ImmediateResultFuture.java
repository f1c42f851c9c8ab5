// Stands in for Guava's Futures.immediateFuture under the name the watch tile service uses: a future already holding its value.
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ImmediateResultFuture<V> implements ResultFuture<V> {
    private final V value;

    public ImmediateResultFuture(V value) {
        this.value = value;
    }

    @Override public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override public boolean isCancelled() {
        return false;
    }

    @Override public boolean isDone() {
        return true;
    }

    @Override public V get() {
        return value;
    }

    @Override public V get(long timeout, TimeUnit unit) {
        return value;
    }
}
