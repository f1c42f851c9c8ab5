// Stands in for the Runnable that kotlinx.coroutines.android.HandlerContext posts to resume a delayed continuation with Unit.
package G1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class e_2 implements Runnable {
    private final CancellableContinuation<Object> continuation;
    private final CoroutineDispatcher dispatcher;

    public e_2(CancellableContinuation<Object> continuation, CoroutineDispatcher dispatcher) {
        this.continuation = continuation;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        continuation.resumeUndispatched(dispatcher, kotlin.Unit.INSTANCE);
    }
}
