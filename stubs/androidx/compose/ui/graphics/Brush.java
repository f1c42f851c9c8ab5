// Stand-in for androidx.compose.ui.graphics.Brush: sets a shader on an android Paint for a draw of the given size.
package androidx.compose.ui.graphics;

import android.graphics.Paint;

public abstract class Brush {
    public abstract void applyTo(long size, Paint paint, float alpha);

    public static int[] argbs(java.util.List<?> colors) {
        int[] out = new int[colors.size()];
        for (int i = 0; i < out.length; i++) {
            Object c = colors.get(i);
            out[i] = X.q_2.toArgb(c instanceof X.q_2 ? ((X.q_2) c).a : ((Number) c).longValue());
        }
        return out;
    }
}
