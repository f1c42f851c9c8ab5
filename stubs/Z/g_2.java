// Stand-in for androidx.compose.ui.graphics.drawscope.Stroke; the constructor is the defaults form (mask bit 0 width, 2 cap).
package Z;

import android.graphics.Paint;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

public final class g_2 extends DrawStyle {
    /** StrokeCap values: Butt 0, Round 1, Square 2. */
    public final float width;
    public final int cap;
    public final float miter = 4.0f;

    public g_2(float width, int cap, int mask) {
        this.width = (mask & 1) != 0 ? 0.0f : width;
        this.cap = (mask & 4) != 0 ? 0 : cap;
    }

    public static Paint.Cap androidCap(int cap) {
        return cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
    }

    @Override
    public void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(androidCap(cap));
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeMiter(miter);
    }
}
