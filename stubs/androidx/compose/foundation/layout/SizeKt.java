// Stand-in for androidx.compose.foundation.layout SizeKt: size, width, height, fillMax*.
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.LayoutElement;

public final class SizeKt {
    private SizeKt() {
    }

    public static Q.l_2 size(Q.l_2 modifier, float sizeDp) {
        return modifier.then(new LayoutElement(LayoutElement.SIZE, sizeDp, sizeDp));
    }

    public static Q.l_2 size(Q.l_2 modifier, float widthDp, float heightDp) {
        return modifier.then(new LayoutElement(LayoutElement.SIZE, widthDp, heightDp));
    }

    public static Q.l_2 width(Q.l_2 modifier, float widthDp) {
        return modifier.then(new LayoutElement(LayoutElement.SIZE, widthDp, Float.NaN));
    }

    public static Q.l_2 height(Q.l_2 modifier, float heightDp) {
        return modifier.then(new LayoutElement(LayoutElement.SIZE, Float.NaN, heightDp));
    }

    public static Q.l_2 fillMaxSize(Q.l_2 modifier, float fraction) {
        return modifier.then(new LayoutElement(LayoutElement.FILL, fraction, fraction));
    }
}
