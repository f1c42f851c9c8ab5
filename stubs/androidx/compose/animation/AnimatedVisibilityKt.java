// Stand-in for androidx.compose.animation AnimatedVisibilityKt: shows its content while visible (enter and exit are immediate).
package androidx.compose.animation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityKt {
    private static final q.j_2 SCOPE = new q.j_2();

    private AnimatedVisibilityKt() {
    }

    /** content: (q.j_2 AnimatedVisibilityScope, Composer, Int) -> Unit */
    public static void AnimatedVisibility(boolean visible, Q.l_2 modifier, final Function3 content, E.m_2 composer) {
        composer.startReplaceableGroup(visible ? 0x4156 : 0x4148);
        if (visible) {
            androidx.compose.foundation.layout.BoxKt.Box(modifier, new Function2<Object, Object, Object>() {
                @Override
                public Object invoke(Object c, Object changed) {
                    return content.invoke(SCOPE, c, 0);
                }
            }, composer);
        }
        composer.endReplaceableGroup();
    }
}
