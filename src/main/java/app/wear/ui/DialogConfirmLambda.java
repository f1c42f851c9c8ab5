/*
 * A composable content lambda that calls WearScreenKit.ActionChip with the captured title, enabled
 * flag and click action. It forwards the composer from its first argument, together with
 * E.d_2.Q(55).
 */
package app.wear.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogConfirmLambda implements Function2 {
    public final boolean enabled;
    public final String title;
    public final Function0 onClick;

    public DialogConfirmLambda(String str, boolean z, Function0 action, int i) {
        title = str;
        enabled = z;
        onClick = action;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        E.m_2 composer = (E.m_2) value1;
        ((Number) value2).intValue();
        WearScreenKit.ActionChip(title, enabled, onClick, composer, E.d_2.Q(55));
        return Unit.INSTANCE;
    }
}
