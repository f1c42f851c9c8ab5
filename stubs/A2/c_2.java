// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (m is invokeSuspend); extends it.
package A2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(y2.c_2 completion, y2.h_2 context) {
        super(completion, context);
    }

    public abstract Object m(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }
}
