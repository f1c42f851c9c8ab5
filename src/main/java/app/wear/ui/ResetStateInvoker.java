/*
 * A one-argument callback that ignores its argument, apart from casting it to W.c_2, and passes
 * 0.0f to h on the shared h0_2, then returns Unit. Both kind branches do the same thing, so kind
 * never changes the result.
 */
package app.wear.ui;

import E.h0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetStateInvoker implements Function1 {
    public final int kind;
    public final h0_2 state;

    public ResetStateInvoker(h0_2 floatState, int i) {
        this.kind = i;
        this.state = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        W.c_2 contentScope = (W.c_2) obj;
        switch (this.kind) {
            case 0:
                this.state.h(0.0f);
                break;
            default:
                this.state.h(0.0f);
                break;
        }
        return Unit.INSTANCE;
    }
}
