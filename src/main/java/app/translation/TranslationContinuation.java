/*
 * Holds the resume state of a suspending c_2.d call. invokeSuspend records the value it is resumed
 * with, flags the label, and re-enters host.d with itself, so that call can continue from where it
 * suspended.
 */
package app.translation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import S.c_2;

import T2.b_2;

public final class TranslationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public c_2 savedHost;
    public b_2 savedCursor;
    public final c_2 host;

    public TranslationContinuation(c_2 translationHost, ContinuationImpl continuation) {
        super(continuation);
        this.host = translationHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.host.d(this);
    }
}
