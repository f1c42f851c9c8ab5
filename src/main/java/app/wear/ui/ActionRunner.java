/*
 * Runs a callback when f is invoked; the argument is cast and otherwise ignored, and both values
 * of kind take the same path, calling action.a() and returning Unit.INSTANCE.
 */
package app.wear.ui;

import kotlin.Unit;

public final class ActionRunner implements H2.c_2 {
    public final H2.a_2 action;
    public final int kind;

    public ActionRunner(int kind, H2.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0:
                W.c_2 contentScope = (W.c_2) obj;
                this.action.a();
                return Unit.INSTANCE;
            default:
                W.c_2 nestedScrollScope = (W.c_2) obj;
                this.action.a();
                return Unit.INSTANCE;
        }
    }
}
