/*
 * A composable content lambda that calls WearScreenKit.TravelRecordButton with the captured
 * enabled flag, material tokens, click action, modifier and two floats. It forwards the composer
 * from its first argument together with E.d_2.Q(224257). The floats keep constructor order: the
 * first becomes size and the second width.
 */
package app.wear.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlActionLambda implements Function2 {
    public final boolean enabled;
    public final ChassisMaterialTokens color;
    public final Function0 onClick;
    public final Q.l_2 modifier;
    public final float size;
    public final float width;

    public ControlActionLambda(boolean z, ChassisMaterialTokens material, Function0 action, Q.l_2 modifier, float f, float f2, int i) {
        enabled = z;
        color = material;
        onClick = action;
        this.modifier = modifier;
        size = f;
        width = f2;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        E.m_2 composer = (E.m_2) value1;
        ((Number) value2).intValue();
        WearScreenKit.TravelRecordButton(enabled, color, onClick, modifier, size, width, composer, E.d_2.Q(224257));
        return Unit.INSTANCE;
    }
}
