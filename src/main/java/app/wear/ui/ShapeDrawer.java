/*
 * Precomputes the geometry for a circular face inside a draw-with-cache block and hands all of it
 * to one ChassisDrawBehind. invoke derives every size from the layout size and the factor
 * drawWithCache.a(). It builds a centred oval, a trim line with a raised plateau, a body path
 * closed below that line, a clip rectangle above it, stops for a three-colour fill, and tick and
 * label positions on an arc. Nothing is drawn here, and progressState and alphaState are passed on
 * without being read.
 */
package app.wear.ui;

import E.Y0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import O.b_2;
import X.q_2;
import Z.g_2;
import app.recorder.VuMeterReading;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ListIterator;

public final class ShapeDrawer implements Function1<Object, Object> {
    public final Paint outlinePaint;
    public final ChassisMaterialTokens palette;
    public final Y0_2 progressState;
    public final Paint bodyPaint;
    public final Paint highlightPaint;
    public final boolean enabled;
    public final VuMeterReading shadow;
    public final Y0_2 alphaState;

    public ShapeDrawer(ChassisMaterialTokens palette, Paint bodyPaint, Paint outlinePaint, Paint highlightPaint, boolean enabled, VuMeterReading shadow, Y0_2 progressState, Y0_2 alphaState) {
        this.palette = palette;
        this.bodyPaint = bodyPaint;
        this.outlinePaint = outlinePaint;
        this.highlightPaint = highlightPaint;
        this.enabled = enabled;
        this.shadow = shadow;
        this.progressState = progressState;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object obj) {
        final U.c_2 drawWithCache = (U.c_2) obj;
        Intrinsics.checkNotNullParameter(drawWithCache, "$this$drawWithCache");
        final float width = W.f_2.d(drawWithCache.d.b());
        final float height = W.f_2.b(drawWithCache.d.b());
        final float centerX = width * 0.5f;
        final float readerIndex = height * 0.5f;
        final float minDimension = W.f_2.c(drawWithCache.d.b());
        final float density = drawWithCache.a() * 3.2f;
        // The oval radius is half the smaller dimension minus 3.2 times the factor, which leaves
        // that margin inside the bounds; with a minimum dimension of 200 and a factor of 2, the
        // radius is 93.6.
        final float radius = minDimension * 0.5f - density;
        final X.h_2 rectPath = X.m_2.e();
        final float left = centerX - radius;
        final float top = readerIndex - radius;
        final float right = centerX + radius;
        final float bottom = readerIndex + radius;
        // The RectF is created only when the holder has none; it is then set to the square around
        // the centre and passed to addOval.
        if (rectPath.b == null) {
            rectPath.b = new RectF();
        }
        final RectF bounds = rectPath.b;
        Intrinsics.checkNotNull(bounds);
        bounds.set(left, top, right, bottom);
        final Path ovalPath = rectPath.a;
        final RectF ovalBounds = rectPath.b;
        Intrinsics.checkNotNull(ovalBounds);
        ovalPath.addOval(ovalBounds, X.m_2.g(1));
        // Vertical positions are fractions of height and y grows downward, so crestY at 0.382 lies
        // above horizonY at 0.456; the crest half-width is smaller than the shoulder half-width.
        final float horizonY = height * 0.456f;
        final float crestY = height * 0.382f;
        final float crestHalfWidth = width * 0.176f;
        final float curveSize = 8.0f * drawWithCache.a();
        final float shoulderHalfWidth = width * 0.238f;
        final X.h_2 trimPath = X.m_2.e();
        final Path trimLine = trimPath.a;
        trimLine.moveTo(0.0f, horizonY);
        float shoulderX = centerX - shoulderHalfWidth;
        final float halfCurve = curveSize * 0.5f;
        trimPath.d(shoulderX - halfCurve, horizonY);
        final float duration = curveSize * 0.45f;
        final float progress = curveSize * 0.55f;
        float shoulderY = horizonY - progress;
        // The line rises from horizonY to crestY between shoulder and crest, and each quadTo uses
        // the exact corner as its control point, so all four bends are rounded and the straight
        // runs join them; with a factor of 2, curveSize is 16, so each slope end sits 7.2 across
        // and 8.8 up from its corner.
        trimLine.quadTo(shoulderX, horizonY, shoulderX + duration, shoulderY);
        float crestLeftX = centerX - crestHalfWidth;
        float crestSlopeY = crestY + progress;
        trimPath.d(crestLeftX - duration, crestSlopeY);
        final float crestCurve = curveSize * 0.65f;
        trimLine.quadTo(crestLeftX, crestY, crestLeftX + crestCurve, crestY);
        trimPath.d((centerX + crestHalfWidth) - crestCurve, crestY);
        trimLine.quadTo(centerX + crestHalfWidth, crestY, centerX + crestHalfWidth + duration, crestSlopeY);
        trimPath.d((centerX + shoulderHalfWidth) - duration, shoulderY);
        trimLine.quadTo(centerX + shoulderHalfWidth, horizonY, centerX + shoulderHalfWidth + halfCurve, horizonY);
        trimPath.d(width, horizonY);
        // body: the trim line closed down to the bottom edge
        final X.h_2 mergedPath = X.m_2.e();
        final float offsetX = W.c_2.d(0L);
        final float offsetY = W.c_2.e(0L);
        // The trim line is copied into a new path, so trimPath itself stays open and is handed on
        // separately.
        mergedPath.a.addPath(trimPath.a, offsetX, offsetY);
        mergedPath.d(width, height);
        mergedPath.d(0.0f, height);
        mergedPath.a.close();
        // clip: everything above the trim line
        final X.h_2 clipPath = X.m_2.e();
        clipPath.a.moveTo(0.0f, 0.0f);
        clipPath.d(width, 0.0f);
        // The clip reaches one factor below horizonY, past the lowest point of the trim line,
        // which never goes below horizonY.
        clipPath.d(width, drawWithCache.a() + horizonY);
        clipPath.d(0.0f, drawWithCache.a() + horizonY);
        clipPath.a.close();
        // The three-colour fill runs from crestY, the highest point of the trim line, to the
        // bottom edge.
        final X.y_2 bodyGradient = A0.n_2.m(kotlin.collections.ArraysKt.asList(new q_2[]{new q_2(this.palette.metalTop), new q_2(this.palette.metalMid), new q_2(this.palette.metalBottom)}), crestY, height, 8);
        final float stopSpacing = drawWithCache.a() * 2.1f;
        final w2.b_2 elements = new w2.b_2(10);
        // Stops start at crestY and advance by 2.1 times the factor while they are below height;
        // with crestY 100, height 130 and spacing 4.2 this gives eight values, from 100 up to
        // 129.4, and a height of 0 gives none.
        for (float stop = crestY; stop < height; stop += stopSpacing) {
            elements.add(Float.valueOf(stop));
        }
        final w2.b_2 stopList = K2.a_2.e(elements);
        Intrinsics.checkNotNullParameter(stopList, "<this>");
        // The collected values are copied in order into a float array, stops, whose length comes
        // from stopList.
        final float[] stops = new float[stopList.b()];
        final ListIterator listIterator = stopList.listIterator(0);
        int index = 0;
        while (true) {
            final O.x_2 iterator = (O.x_2) listIterator;
            if (!iterator.hasNext()) {
                break;
            }
            stops[index] = ((Number) iterator.next()).floatValue();
            ++index;
        }
        // The arc is centred at 0.495 of height with radius 0.32 of the smaller dimension;
        // arcOffset and arcSize give its bounding square.
        final long arcCenter = O1.f_2.b(centerX, height * 0.495f);
        final float arcRadius = minDimension * 0.32f;
        final long arcOffset = O1.f_2.b(W.c_2.d(arcCenter) - arcRadius, W.c_2.e(arcCenter) - arcRadius);
        final long arcSize = G1.w_2.d(arcRadius * 2.0f, 2.0f * arcRadius);
        final float outerTickLength = drawWithCache.a() * 5.4f;
        final float innerTickLength = drawWithCache.a() * 3.0f;
        final float labelDistance = drawWithCache.a() * 13.0f;
        final float arcTopY = labelDistance + arcRadius;
        final float paddingGap = drawWithCache.a() * 2.8f;
        final float paddingTop = arcRadius + paddingGap;
        final float insetBottom = drawWithCache.a() * 1.8f;
        final long setOffset2 = O1.f_2.b(insetBottom, drawWithCache.a() * 2.2f);
        // tick positions: each fraction maps onto a 104° arc starting at -142°
        final W.c_2[] array = new W.c_2[5];
        for (int i = 0; i < 5; ++i) {
            final float fraction = ReminderUtilsKt.primaryTickFractions[i];
            // Degrees are converted with pi/180; fraction 0 maps to -142°, 1 to -38°, and 0.5 to
            // -90°, straight above the centre because y grows downward. Primary ticks run from one
            // factor inside the arc to outerTickLength outside it.
            array[i] = new W.c_2(O1.f_2.b(W.c_2.d(arcCenter) + (arcRadius - drawWithCache.a() * 1.0f) * (float) Math.cos((-142.0f + 104.0f * fraction) * 0.017453292519943295) + 0.0f, W.c_2.e(arcCenter) + 0.0f + (arcRadius - drawWithCache.a() * 1.0f) * (float) Math.sin((-142.0f + 104.0f * fraction) * 0.017453292519943295)));
        }
        final W.c_2[] array2 = new W.c_2[5];
        for (int j = 0; j < 5; ++j) {
            final float fraction = ReminderUtilsKt.primaryTickFractions[j];
            array2[j] = new W.c_2(O1.f_2.b(W.c_2.d(arcCenter) + (arcRadius + outerTickLength) * (float) Math.cos((-142.0f + 104.0f * fraction) * 0.017453292519943295) + 0.0f, W.c_2.e(arcCenter) + 0.0f + (arcRadius + outerTickLength) * (float) Math.sin((-142.0f + 104.0f * fraction) * 0.017453292519943295)));
        }
        final W.c_2[] array3 = new W.c_2[5];
        for (int k = 0; k < 5; ++k) {
            float labelShift;
            // Labels sit at arcRadius plus 13 times the factor; all of them move down by 3.5 times
            // the factor, and the first and last move down by another 2 times it.
            if (k != 0 && k != 4) {
                labelShift = 0.0f;
            }
            else {
                labelShift = 2.0f * drawWithCache.a();
            }
            final double angle = (-142.0f + 104.0f * ReminderUtilsKt.primaryTickFractions[k]) * 0.017453292519943295;
            array3[k] = new W.c_2(O1.f_2.b(W.c_2.d(arcCenter) + arcTopY * (float) Math.cos(angle) + 0.0f, 3.5f * drawWithCache.a() + (W.c_2.e(arcCenter) + 0.0f + arcTopY * (float) Math.sin(angle) + labelShift)));
        }
        final W.c_2[] array4 = new W.c_2[4];
        for (int l = 0; l < 4; ++l) {
            final float fraction = ReminderUtilsKt.secondaryTickFractions[l];
            // Secondary ticks use their own four-entry fraction table and run from the arc itself
            // out to innerTickLength, which is 3.0 times the factor against 5.4 for the primary
            // ticks.
            array4[l] = new W.c_2(O1.f_2.b(W.c_2.d(arcCenter) + arcRadius * (float) Math.cos((-142.0f + 104.0f * fraction) * 0.017453292519943295) + 0.0f, W.c_2.e(arcCenter) + 0.0f + arcRadius * (float) Math.sin((-142.0f + 104.0f * fraction) * 0.017453292519943295)));
        }
        final W.c_2[] array5 = new W.c_2[4];
        for (int tick = 0; tick < 4; ++tick) {
            final float fraction = ReminderUtilsKt.secondaryTickFractions[tick];
            array5[tick] = new W.c_2(O1.f_2.b(W.c_2.d(arcCenter) + (arcRadius + innerTickLength) * (float) Math.cos((-142.0f + 104.0f * fraction) * 0.017453292519943295) + 0.0f, W.c_2.e(arcCenter) + 0.0f + (arcRadius + innerTickLength) * (float) Math.sin((-142.0f + 104.0f * fraction) * 0.017453292519943295)));
        }
        final ChassisMaterialTokens palette = this.palette;
        final long accentTop = ThemeColors.accentTop;
        final long accentBottom = ThemeColors.accentBottom;
        final X.y_2 accentGradient = A0.n_2.m(kotlin.collections.ArraysKt.asList(new q_2[]{new q_2(accentTop), new q_2(accentBottom)}), density, height * 0.25f, 8);
        // Every stroke width scales with the factor, and the second is twice the oval margin
        // density; roundCap is 1 for the three strokes that use it and 0 for the rest.
        final g_2 setStrokeWidth = new g_2(drawWithCache.a() * 6.0f, 0, 30);
        final g_2 setStrokeWidth2 = new g_2(density * 2.0f, 0, 30);
        final float thinWidth = 1.6f * drawWithCache.a();
        final int roundCap = 1;
        final g_2 setStrokeWidth3 = new g_2(thinWidth, roundCap, 26);
        final g_2 setStrokeWidth4 = new g_2(drawWithCache.a() * 2.8f, 0, 26);
        final g_2 setStrokeWidth5 = new g_2(drawWithCache.a() * 3.2f, roundCap, 26);
        final g_2 setStrokeWidth6 = new g_2(drawWithCache.a() * 1.2f, roundCap, 26);
        final float gradientShader = drawWithCache.a() * 1.6f;
        final float strokeWidth = drawWithCache.a() * 1.1f;
        final float tickWidth = drawWithCache.a() * 2.1f;
        final float borderAlpha = drawWithCache.a() * 2.2f;
        // topOffset and bottomOffset lie 52 times the factor either side of the centre, both 36
        // times the factor below the vertical centre.
        final long topOffset = O1.f_2.b(centerX - drawWithCache.a() * 52.0f, drawWithCache.a() * 36.0f + readerIndex);
        final long bottomOffset = O1.f_2.b(centerX + drawWithCache.a() * 52.0f, drawWithCache.a() * 36.0f + readerIndex);
        final float cornerRadius = drawWithCache.a() * 5.2f;
        final float smallRadius = drawWithCache.a() * 1.2f;
        final long strokePaint = O1.f_2.b(drawWithCache.a() * 0.45f, drawWithCache.a() * 0.55f);
        final float shadowPaint = 0.855f * radius;
        // shadowRadius and shadowDy are points 0.855 of the oval radius left and right of the
        // centre, 9 times the factor below horizonY.
        final long shadowRadius = O1.f_2.b(centerX - shadowPaint, horizonY + drawWithCache.a() * 9.0f);
        final long shadowDy = O1.f_2.b(centerX + shadowPaint, horizonY + drawWithCache.a() * 9.0f);
        final float shadowDx = drawWithCache.a() * 3.6f;
        // Many neighbouring arguments share a type, so a swapped pair would still compile; the
        // order here must match the constructor exactly.
        final ChassisDrawBehind parcelMetaItem = new ChassisDrawBehind(rectPath, minDimension, density, centerX, readerIndex, setStrokeWidth2, clipPath, mergedPath, trimPath, palette, setStrokeWidth5, setStrokeWidth6, shadowRadius, shadowDx, shadowDy, bottomOffset, cornerRadius, smallRadius, strokePaint, topOffset, height, width, horizonY, arcOffset, arcSize, setStrokeWidth3, setStrokeWidth4, array, array2, gradientShader, array4, array5, strokeWidth, array3, this.bodyPaint, this.outlinePaint, this.highlightPaint, this.enabled, this.shadow, borderAlpha, arcCenter, arcRadius, paddingTop, setOffset2, tickWidth, accentGradient, radius, setStrokeWidth, this.progressState, bodyGradient, crestY, stops, this.alphaState);
        return drawWithCache.c(new b_2(parcelMetaItem, 1));
    }
}
