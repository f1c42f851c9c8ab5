// Stands in for kotlinx.coroutines.android.HandlerContext's resume runnable (kind 0: resume the waiting continuation with Unit on that dispatcher).
package G1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class e_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public e_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("e_2 kind " + kind);
        }
        ((CancellableContinuation<Object>) first).resumeUndispatched((CoroutineDispatcher) second, kotlin.Unit.INSTANCE);
    }
}
