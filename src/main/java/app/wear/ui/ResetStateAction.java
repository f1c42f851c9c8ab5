/*
 * A no-argument action that passes 0.0f to h on the shared h0_2 each time it runs and returns
 * Unit. Every kind value takes the same path.
 */
package app.wear.ui;

import E.h0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final h0_2 state;

    public ResetStateAction(h0_2 floatState, int i) {
        this.kind = i;
        this.state = floatState;
    }

    @Override
    public final Object invoke() {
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
