// Stands in for Guava's ListenableFuture under the name the watch tile service uses (its request results).
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
    /** Runs the listener on the executor once the future is done (at once when it already is). */
    void addListener(Runnable listener, Executor executor);
}
