// Stand-in for androidx.compose.foundation BackgroundKt: Modifier.background(color) as a rectangle drawn behind.
package androidx.compose.foundation;

import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundKt {
    private BackgroundKt() {
    }

    public static Q.l_2 background(Q.l_2 modifier, final long color) {
        return DrawModifierKt.drawBehind(modifier, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object scope) {
                Z.d_2.I((Z.d_2) scope, color, 0L, 126);
                return Unit.INSTANCE;
            }
        });
    }
}
