// Stand-in for androidx.compose.ui.graphics.LinearGradient (Brush) over an android LinearGradient shader.
package X;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.compose.ui.graphics.Brush;

import java.util.List;

/**
 * Either infinity maps to the full width or height here, where Compose maps only positive infinity
 * to it.
 */
public final class y_2 extends Brush {
    public final List<?> colors;
    public final long start;
    public final long end;

    public y_2(List<?> colors, long start, long end) {
        this.colors = colors;
        this.start = start;
        this.end = end;
    }

    @Override
    public void applyTo(long size, Paint paint, float alpha) {
        float w = W.f_2.d(size);
        float h = W.f_2.b(size);
        float sx = fit(W.c_2.d(start), w);
        float sy = fit(W.c_2.e(start), h);
        float ex = fit(W.c_2.d(end), w);
        float ey = fit(W.c_2.e(end), h);
        paint.setShader(new LinearGradient(sx, sy, ex, ey, argbs(colors), null, Shader.TileMode.CLAMP));
        paint.setAlpha(Math.round(alpha * 255f));
    }

    private static float fit(float v, float extent) {
        return Float.isInfinite(v) ? extent : v;
    }
}
