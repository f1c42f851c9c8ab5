/*
 * Stage whose invokeSuspend hands each value to w_2.b0, then returns that same object.
 */
package app.guard;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import G1.w_2;

import kotlin.coroutines.Continuation;

public final class NullCheckedStage extends RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        w_2.b0(obj);
        return obj;
    }

    public NullCheckedStage(Continuation continuation) {
        super(continuation);
    }
}
