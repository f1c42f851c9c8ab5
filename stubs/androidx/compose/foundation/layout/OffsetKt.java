// Stand-in for androidx.compose.foundation.layout OffsetKt.
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.LayoutElement;

public final class OffsetKt {
    private OffsetKt() {
    }

    public static Q.l_2 offset(Q.l_2 modifier, float xDp, float yDp) {
        return modifier.then(new LayoutElement(LayoutElement.OFFSET, xDp, yDp));
    }
}
