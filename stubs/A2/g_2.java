// Stands in for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl (m is invokeSuspend); extends it.
package A2;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public abstract class g_2 extends RestrictedContinuationImpl {
    public g_2(y2.c_2 completion) {
        super(completion);
    }

    public abstract Object m(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }
}
