// Stand-in for androidx.compose.ui.graphics.RadialGradient (Brush) over an android RadialGradient shader.
package X;

import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import androidx.compose.ui.graphics.Brush;

import java.util.List;

/**
 * An infinite center coordinate becomes half the width or height here, where Compose takes the
 * full width or height, and the radius is floored at 0.01.
 */
public final class E_2 extends Brush {
    public final List<?> colors;
    public final long center;
    public final float radius;

    public E_2(List<?> colors, long center, float radius) {
        this.colors = colors;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public void applyTo(long size, Paint paint, float alpha) {
        float cx = W.c_2.d(center);
        float cy = W.c_2.e(center);
        if (Float.isNaN(cx) || Float.isInfinite(cx)) cx = W.f_2.d(size) / 2f;
        if (Float.isNaN(cy) || Float.isInfinite(cy)) cy = W.f_2.b(size) / 2f;
        float r = Float.isInfinite(radius) ? W.f_2.c(size) / 2f : radius;
        paint.setShader(new RadialGradient(cx, cy, Math.max(r, 0.01f), argbs(colors), null, Shader.TileMode.CLAMP));
        paint.setAlpha(Math.round(alpha * 255f));
    }
}
