/*
 * A coroutine body that runs to completion without suspending and corrects an index held in an i0
 * against a list. An empty list sets the index to 0. An index equal to or past the size is
 * replaced with K2.a_2.n(items). Any smaller index is left alone.
 */
package app.wear.ui;

import E.i0;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClampIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final i0 state;

    public ClampIndexCoroutine(List list, i0 flashStateHolder, Continuation continuation) {
        super(2, continuation);
        items = list;
        state = flashStateHolder;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        return ((ClampIndexCoroutine) create((CoroutineScope) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that shares the same list and state. invoke builds
        // that instance through create and then runs invokeSuspend on it.
        return new ClampIndexCoroutine(items, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        G1.w_2.b0(value);
        // Keep the selected index inside the list after it changes.
        if (items.isEmpty()) {
            WearScreenKit.setIntState(state, 0);
        } else if (state.g() >= items.size()) {
            WearScreenKit.setIntState(state, K2.a_2.n(items));
        }
        return Unit.INSTANCE;
    }
}
