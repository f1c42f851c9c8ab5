// Stand-in for androidx.compose.foundation.layout PaddingKt.
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.LayoutElement;

public final class PaddingKt {
    private PaddingKt() {
    }

    public static Q.l_2 padding(Q.l_2 modifier, float allDp) {
        return modifier.then(new LayoutElement(LayoutElement.PADDING, allDp, allDp, allDp, allDp));
    }

    public static Q.l_2 padding(Q.l_2 modifier, float horizontalDp, float verticalDp) {
        return modifier.then(new LayoutElement(LayoutElement.PADDING, horizontalDp, verticalDp, horizontalDp, verticalDp));
    }

    public static Q.l_2 padding(Q.l_2 modifier, float startDp, float topDp, float endDp, float bottomDp) {
        return modifier.then(new LayoutElement(LayoutElement.PADDING, startDp, topDp, endDp, bottomDp));
    }
}
