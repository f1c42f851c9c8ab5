// Stands in for kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner (the waiter and the owner it locks for).
package Z2;

import kotlinx.coroutines.CancellableContinuation;

public final class b_2 {
    public final CancellableContinuation<Object> a;
    public final Object b;

    public b_2(CancellableContinuation<Object> continuation, Object owner) {
        this.a = continuation;
        this.b = owner;
    }
}
