/*
 * invokeSuspend passes each value to w_2.b0 and returns it; the constructor also forwards a context.
 */
package app.guard;

import G1.w_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NullCheckedPairStage extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        w_2.b0(obj);
        return obj;
    }

    public NullCheckedPairStage(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
