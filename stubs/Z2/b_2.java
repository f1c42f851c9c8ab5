// Stands in for kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner (the waiter and the owner it locks for).
package Z2;

import kotlinx.coroutines.CancellableContinuation;

public final class b_2 {
    private final CancellableContinuation<Object> continuation;
    private final Object owner;

    public b_2(CancellableContinuation<Object> continuation, Object owner) {
        this.continuation = continuation;
        this.owner = owner;
    }
}
