/*
 * A composable content lambda that calls WearScreenKit.TravelCancelButton with the captured
 * material tokens, click action, modifier and size. It forwards the composer from its first
 * argument together with E.d_2.Q(3073).
 */
package app.wear.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColorActionLambda implements Function2 {
    public final ChassisMaterialTokens color;
    public final Function0 onClick;
    public final Q.l_2 modifier;
    public final float size;

    public ColorActionLambda(ChassisMaterialTokens material, Function0 action, Q.l_2 modifier, float f, int i) {
        color = material;
        onClick = action;
        this.modifier = modifier;
        size = f;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        E.m_2 composer = (E.m_2) value1;
        ((Number) value2).intValue();
        WearScreenKit.TravelCancelButton(color, onClick, modifier, size, composer, E.d_2.Q(3073));
        return Unit.INSTANCE;
    }
}
