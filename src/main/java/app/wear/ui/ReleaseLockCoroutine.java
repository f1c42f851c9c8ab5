/*
 * A coroutine body that does nothing when enabled is false. When enabled is true, it calls a on
 * the captured V.n_2 with V.h_2.i and passes anything thrown to G1.w_2.v. The body never suspends,
 * so it runs in full on its first resume.
 */
package app.wear.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseLockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final boolean enabled;
    public final V.n_2 lock;

    public ReleaseLockCoroutine(boolean z, V.n_2 lock, Continuation continuation) {
        super(2, continuation);
        enabled = z;
        this.lock = lock;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        return ((ReleaseLockCoroutine) create((CoroutineScope) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReleaseLockCoroutine coroutine = new ReleaseLockCoroutine(enabled, lock, continuation);
        // The scope object given to create is stored in result so that invokeSuspend can cast it
        // back to CoroutineScope. Every create builds a new instance instead of reusing this one.
        coroutine.result = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineScope scope = (CoroutineScope) result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        G1.w_2.b0(value);
        if (enabled) {
            try {
                lock.a(V.h_2.i);
            } catch (Throwable th) {
                G1.w_2.v(th);
            }
        }
        return Unit.INSTANCE;
    }
}
