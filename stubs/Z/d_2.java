// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope drawing onto an android.graphics.Canvas; the statics are the $default forms (mask bit i = argument i after the receiver is defaulted).
package Z;

import android.graphics.Paint;
import android.graphics.RectF;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

/**
 * Unlike Compose's DrawScope, no draw call here takes a colorFilter or blendMode, and each call
 * builds its own Paint straight onto the android canvas.
 */
public class d_2 implements E0.b_2 {
    private final float density;
    private final float fontScale;
    private final A0.o_2 drawContext;

    public d_2(float density, float fontScale, A0.o_2 drawContext) {
        this.density = density;
        this.fontScale = fontScale;
        this.drawContext = drawContext;
    }

    @Override
    public final float a() {
        return density;
    }

    @Override
    public final float j() {
        return fontScale;
    }

    /** Dp.toPx */
    public final float v(float dp) {
        return dp * density;
    }

    /** getSize */
    public final long b() {
        return drawContext.q();
    }

    /** getDrawContext */
    public final A0.o_2 C() {
        return drawContext;
    }

    private android.graphics.Canvas nativeCanvas() {
        return X.c_2.a(drawContext.l());
    }

    private static Paint colorPaint(long color, float alpha, DrawStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int argb = X.q_2.toArgb(color);
        int a = Math.round(((argb >>> 24) & 0xFF) * Math.max(0f, Math.min(1f, alpha)));
        paint.setColor((a << 24) | (argb & 0x00FFFFFF));
        (style == null ? f_2.b : style).applyTo(paint);
        return paint;
    }

    private static Paint brushPaint(Brush brush, long size, float alpha, DrawStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brush.applyTo(size, paint, Math.max(0f, Math.min(1f, alpha)));
        (style == null ? f_2.b : style).applyTo(paint);
        return paint;
    }

    private static RectF rect(long topLeft, long size) {
        float x = W.c_2.d(topLeft);
        float y = W.c_2.e(topLeft);
        return new RectF(x, y, x + W.f_2.d(size), y + W.f_2.b(size));
    }

    private static long remaining(d_2 scope, long topLeft) {
        return W.f_2.pack(W.f_2.d(scope.b()) - W.c_2.d(topLeft), W.f_2.b(scope.b()) - W.c_2.e(topLeft));
    }

    /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style = style) */
    public final void s(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style) {
        nativeCanvas().drawArc(rect(topLeft, size), startAngle, sweepAngle, false, colorPaint(color, 1f, style));
    }

    /** drawOval(brush, topLeft, size, style = style) */
    public final void H(Brush brush, long topLeft, long size, DrawStyle style) {
        nativeCanvas().drawOval(rect(topLeft, size), brushPaint(brush, b(), 1f, style));
    }

    /** drawPath(path, color, style = style) */
    public final void k(X.h_2 path, long color, DrawStyle style) {
        nativeCanvas().drawPath(path.a, colorPaint(color, 1f, style));
    }

    /** drawRect(color, topLeft, size, alpha, style, ...) with bit 1 = topLeft defaulted. */
    public static void I(d_2 scope, long color, long topLeft, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        // Only bit 2, topLeft, is honoured; size, alpha and style cannot be passed, so they always
        // take their defaults: the far edges, 1 and Fill.
        scope.nativeCanvas().drawRect(rect(origin, remaining(scope, origin)), colorPaint(color, 1f, null));
    }

    /** drawRect(brush, topLeft, size, alpha, style, ...) */
    public static void d(d_2 scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long extent = (mask & 4) != 0 ? remaining(scope, origin) : size;
        float a = (mask & 8) != 0 ? 1f : alpha;
        DrawStyle st = (mask & 16) != 0 ? null : style;
        scope.nativeCanvas().drawRect(rect(origin, extent), brushPaint(brush, scope.b(), a, st));
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, ...) */
    public static void m(d_2 scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long extent = (mask & 4) != 0 ? remaining(scope, origin) : size;
        long radius = (mask & 8) != 0 ? 0L : cornerRadius;
        DrawStyle st = (mask & 16) != 0 ? null : style;
        // The alpha argument is never taken here, so the color keeps its own alpha, where Compose
        // would scale it.
        scope.nativeCanvas().drawRoundRect(rect(origin, extent), W.c_2.d(radius), W.c_2.e(radius), colorPaint(color, 1f, st));
    }

    /** drawRoundRect(brush, topLeft, size, cornerRadius, alpha, style, ...) */
    public static void o0(d_2 scope, Brush brush, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long extent = (mask & 4) != 0 ? remaining(scope, origin) : size;
        long radius = (mask & 8) != 0 ? 0L : cornerRadius;
        DrawStyle st = (mask & 32) != 0 ? null : style;
        // Alpha is never read in this overload either, so the brush always draws at full opacity.
        scope.nativeCanvas().drawRoundRect(rect(origin, extent), W.c_2.d(radius), W.c_2.e(radius), brushPaint(brush, scope.b(), 1f, st));
    }

    /** drawCircle(color, radius, center, alpha, style, ...) */
    public static void d0(d_2 scope, long color, float radius, long center, float alpha, DrawStyle style, int mask) {
        float r = (mask & 2) != 0 ? W.f_2.c(scope.b()) / 2f : radius;
        long c = (mask & 4) != 0 ? W.c_2.pack(W.f_2.d(scope.b()) / 2f, W.f_2.b(scope.b()) / 2f) : center;
        float a = (mask & 8) != 0 ? 1f : alpha;
        DrawStyle st = (mask & 16) != 0 ? null : style;
        scope.nativeCanvas().drawCircle(W.c_2.d(c), W.c_2.e(c), r, colorPaint(color, a, st));
    }

    /** drawCircle(brush, radius, center, alpha, style, ...) */
    public static void g0(d_2 scope, Brush brush, float radius, long center, DrawStyle style, int mask) {
        float r = (mask & 2) != 0 ? W.f_2.c(scope.b()) / 2f : radius;
        long c = (mask & 4) != 0 ? W.c_2.pack(W.f_2.d(scope.b()) / 2f, W.f_2.b(scope.b()) / 2f) : center;
        DrawStyle st = (mask & 16) != 0 ? null : style;
        // Bit 8, alpha, is not read; the brush always draws at full opacity, unlike Compose's
        // drawCircle.
        scope.nativeCanvas().drawCircle(W.c_2.d(c), W.c_2.e(c), r, brushPaint(brush, scope.b(), 1f, st));
    }

    /**
     * drawLine(color, start, end, strokeWidth, cap, ...). The callers' cap argument did not survive
     * (bit 4 clear means one was passed), so a passed cap is taken as StrokeCap.Round.
     */
    public static void r(d_2 scope, long color, long start, long end, float strokeWidth, int mask) {
        Paint paint = colorPaint(color, 1f, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((mask & 8) != 0 ? 0.0f : strokeWidth);
        paint.setStrokeCap((mask & 16) != 0 ? Paint.Cap.BUTT : Paint.Cap.ROUND);
        scope.nativeCanvas().drawLine(W.c_2.d(start), W.c_2.e(start), W.c_2.d(end), W.c_2.e(end), paint);
    }
}
