// Stand-in for androidx.compose.ui.graphics.Brush.Companion (m = verticalGradient$default, mask bit 3 = default tileMode).
package A0;

import java.util.List;

public final class n_2 {
    private n_2() {
    }

    /**
     * Has no tile mode, unlike Compose's verticalGradient.
     */
    public static X.y_2 m(List<?> colors, float startY, float endY, int mask) {
        float top = (mask & 2) != 0 ? 0.0f : startY;
        float bottom = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endY;
        return new X.y_2(colors, W.c_2.pack(0.0f, top), W.c_2.pack(0.0f, bottom));
    }
}
