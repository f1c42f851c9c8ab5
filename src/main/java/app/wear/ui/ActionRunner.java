/*
 * Runs a callback when invoke is called; the argument is cast and otherwise ignored, and both values
 * of kind take the same path, calling action.invoke() and returning Unit.INSTANCE.
 */
package app.wear.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function1<Object, Object> {
    public final Function0<Object> action;
    public final int kind;

    public ActionRunner(int kind, Function0<Object> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                W.c_2 contentScope = (W.c_2) obj;
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                W.c_2 nestedScrollScope = (W.c_2) obj;
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
