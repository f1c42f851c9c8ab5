/*
 * Paints a VU-style meter and its chassis as an onDrawBehind block. The order is a background
 * call, then a saved section under outerBrush, then seam, screw and dot-hole calls, and a final
 * bezelRing call once the outer state is restored. The outer section holds a dial section under
 * rimBrush and a ruled section under bottomLayer. All geometry, brushes and paints are fixed at
 * construction, while progressState, glowAlpha and needleState are read on every call, so one
 * instance can repaint as those values change. Each section captures its state just before its try
 * and restores it in its own finally, so the pairs must stay matched.
 */
package app.wear.ui;

import E.Y0_2;

import app.recorder.VuMeterReading;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChassisDrawBehind implements Function1<Object, Object> {
    public final X.h_2 outerBrush;
    public final float width;
    public final float height;
    public final float centerX;
    public final float centerY;
    public final Z.g_2 innerBrush;
    public final X.h_2 rimBrush;
    public final X.h_2 bottomLayer;
    public final X.h_2 keyWellBrush;
    public final ChassisMaterialTokens tokens;
    public final Z.g_2 keyWellColor;
    public final Z.g_2 ringShadow;
    /**
     * Longs such as this, needlePivot and the label positions hold a point whose x and y are read
     * with W.c_2.d and W.c_2.e; O1.f_2.b builds one from two floats.
     */
    public final long shoulderScrewLeft;
    public final float screwRadius;
    public final long shoulderScrewRight;
    public final long dotHoleFirst;
    public final float dotHoleSize;
    public final float dotHoleSpacing;
    public final long dotHoleOrigin;
    public final long dotHoleSecond;
    public final float unitHeight;
    public final float innerX;
    public final float topOffset;
    public final long tickStart;
    public final long tickEnd;
    public final Z.g_2 tickBrush;
    public final Z.g_2 tickBrushAlt;
    /**
     * Must have at least five entries, as must dialMarksEnd and labelPositions, because invoke reads
     * indices 0 to 4 unchecked; ledStart and ledEnd need at least four.
     */
    public final W.c_2[] dialMarksStart;
    public final W.c_2[] dialMarksEnd;
    public final float dialMarksWidth;
    public final W.c_2[] ledStart;
    public final W.c_2[] ledEnd;
    public final float ledWidth;
    public final W.c_2[] labelPositions;
    public final Paint labelPaintActive;
    public final Paint labelPaint;
    public final Paint baseTextPaint;
    /**
     * When false the peak marker is skipped and the needle value is 0, so the needle sits at the
     * start of the scale, -142 degrees.
     */
    public final boolean hasPointer;
    public final VuMeterReading needleState;
    public final float needleStroke;
    public final long needlePivot;
    public final float needleTailLength;
    public final float needleLength;
    public final long needleTail;
    public final float needleWidth;
    public final X.y_2 needleShape;
    public final float knobSize;
    public final Z.g_2 knobBrush;
    public final Y0_2 progressState;
    public final X.y_2 tickShape;
    public final float tickOffset;
    /**
     * Each value is used as the y coordinate of one horizontal grain line running from 0 to
     * innerX.
     */
    public final float[] ringAngles;
    public final Y0_2 glowAlpha;

    /**
     * Stores every argument as given; arrays are kept by reference, so changing one after
     * construction changes what invoke paints.
     */
    public ChassisDrawBehind(
            X.h_2 outerBrush,
            float width,
            float height,
            float centerX,
            float centerY,
            Z.g_2 innerBrush,
            X.h_2 rimBrush,
            X.h_2 bottomLayer,
            X.h_2 keyWellBrush,
            ChassisMaterialTokens tokens,
            Z.g_2 keyWellColor,
            Z.g_2 ringShadow,
            long shoulderScrewLeft,
            float screwRadius,
            long shoulderScrewRight,
            long dotHoleFirst,
            float dotHoleSize,
            float dotHoleSpacing,
            long dotHoleOrigin,
            long dotHoleSecond,
            float unitHeight,
            float innerX,
            float topOffset,
            long tickStart,
            long tickEnd,
            Z.g_2 tickBrush,
            Z.g_2 tickBrushAlt,
            W.c_2[] dialMarksStart,
            W.c_2[] dialMarksEnd,
            float dialMarksWidth,
            W.c_2[] ledStart,
            W.c_2[] ledEnd,
            float ledWidth,
            W.c_2[] labelPositions,
            Paint labelPaintActive,
            Paint labelPaint,
            Paint baseTextPaint,
            boolean hasPointer,
            VuMeterReading needleState,
            float needleStroke,
            long needlePivot,
            float needleTailLength,
            float needleLength,
            long needleTail,
            float needleWidth,
            X.y_2 needleShape,
            float knobSize,
            Z.g_2 knobBrush,
            Y0_2 progressState,
            X.y_2 tickShape,
            float tickOffset,
            float[] ringAngles,
            Y0_2 glowAlpha) {
        this.outerBrush = outerBrush;
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.innerBrush = innerBrush;
        this.rimBrush = rimBrush;
        this.bottomLayer = bottomLayer;
        this.keyWellBrush = keyWellBrush;
        this.tokens = tokens;
        this.keyWellColor = keyWellColor;
        this.ringShadow = ringShadow;
        this.shoulderScrewLeft = shoulderScrewLeft;
        this.screwRadius = screwRadius;
        this.shoulderScrewRight = shoulderScrewRight;
        this.dotHoleFirst = dotHoleFirst;
        this.dotHoleSize = dotHoleSize;
        this.dotHoleSpacing = dotHoleSpacing;
        this.dotHoleOrigin = dotHoleOrigin;
        this.dotHoleSecond = dotHoleSecond;
        this.unitHeight = unitHeight;
        this.innerX = innerX;
        this.topOffset = topOffset;
        this.tickStart = tickStart;
        this.tickEnd = tickEnd;
        this.tickBrush = tickBrush;
        this.tickBrushAlt = tickBrushAlt;
        this.dialMarksStart = dialMarksStart;
        this.dialMarksEnd = dialMarksEnd;
        this.dialMarksWidth = dialMarksWidth;
        this.ledStart = ledStart;
        this.ledEnd = ledEnd;
        this.ledWidth = ledWidth;
        this.labelPositions = labelPositions;
        this.labelPaintActive = labelPaintActive;
        this.labelPaint = labelPaint;
        this.baseTextPaint = baseTextPaint;
        this.hasPointer = hasPointer;
        this.needleState = needleState;
        this.needleStroke = needleStroke;
        this.needlePivot = needlePivot;
        this.needleTailLength = needleTailLength;
        this.needleLength = needleLength;
        this.needleTail = needleTail;
        this.needleWidth = needleWidth;
        this.needleShape = needleShape;
        this.knobSize = knobSize;
        this.knobBrush = knobBrush;
        this.progressState = progressState;
        this.tickShape = tickShape;
        this.tickOffset = tickOffset;
        this.ringAngles = ringAngles;
        this.glowAlpha = glowAlpha;
    }

    @Override
    public final Object invoke(Object obj) {
        Z.d_2 drawScope = (Z.d_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
        Z.d_2.I(drawScope, DefaultColors.background, 0L, 126);
        // Save the canvas state; it is restored in the matching finally block.
        A0.o_2 outerContext = drawScope.C();
        long outerState = outerContext.q();
        outerContext.l().m();
        try {
            ((A0.o_2) ((A0.i_2) outerContext.b).d).l().d(this.outerBrush);
            A0.o_2 dialContext = drawScope.C();
            long dialState = dialContext.q();
            dialContext.l().m();
            try {
                ((A0.o_2) ((A0.i_2) dialContext.b).d).l().d(this.rimBrush);
                // Each of the three stops is derived from a Start/End pair in DefaultColors and
                // the current progressState value, so the face colours follow progress without
                // rebuilding this object.
                List colors = kotlin.collections.ArraysKt.asList(new X.q_2[] {
                        new X.q_2(X.m_2.j(DefaultColors.dialFaceInnerStart, DefaultColors.dialFaceInnerEnd,
                                ((Number) this.progressState.getValue()).floatValue())),
                        new X.q_2(X.m_2.j(DefaultColors.dialFaceMiddleStart, DefaultColors.dialFaceMiddleEnd,
                                ((Number) this.progressState.getValue()).floatValue())),
                        new X.q_2(X.m_2.j(DefaultColors.dialFaceOuterStart, DefaultColors.dialFaceOuterEnd,
                                ((Number) this.progressState.getValue()).floatValue()))});
                // The gradient gets the stop list, a point at centerX and 34% of unitHeight, and
                // 0.52 × width; with width 200 that last value is 104.
                long gradientCenter = O1.f_2.b(this.centerX, 0.34f * this.unitHeight);
                Z.d_2.d(drawScope, new X.E_2(colors, gradientCenter, 0.52f * this.width),
                        0L, G1.w_2.d(this.innerX, this.topOffset + drawScope.v(2)),
                        0.0f, null, 120);
                // The two angle pairs split one 104-degree scale: -142 plus 74.88 reaches -67.12,
                // and -67.12 plus 29.12 reaches -38. Since 74.88 is 0.72 × 104, the redZone part
                // starts at the same 72% point the peak and LED colours use.
                drawScope.s(DefaultColors.scaleMark, -142.0f, 74.880005f, this.tickStart, this.tickEnd, this.tickBrush);
                drawScope.s(DefaultColors.redZone, -67.119995f, 29.119997f, this.tickStart, this.tickEnd, this.tickBrushAlt);
                // Five dial marks; only the last, index 4, uses redZone, matching the fifth
                // label's labelPaintActive.
                int i = 0;
                while (i < 5) {
                    DrawMark:
                    {
                        Z.d_2.r(drawScope, i == 4 ? DefaultColors.redZone : DefaultColors.scaleMark,
                                this.dialMarksStart[i].a, this.dialMarksEnd[i].a, this.dialMarksWidth, 480);
                    }
                    i++;
                }
                // Four LEDs coloured from WearScreenKit.fourFractions: strictly above 0.72 gives
                // redZone, so a fraction of exactly 0.72 stays scaleMark, unlike the peak marker's
                // >= test.
                for (int led = 0; led < 4; led++) {
                    Z.d_2.r(drawScope,
                            WearScreenKit.fourFractions[led] > 0.72f ? DefaultColors.redZone : DefaultColors.scaleMark,
                            this.ledStart[led].a, this.ledEnd[led].a, this.ledWidth, 480);
                }
                Canvas nativeCanvas = X.c_2.a(drawScope.C().l());
                for (int labelIndex = 0; labelIndex < 5; labelIndex++) {
                    float labelX = W.c_2.d(this.labelPositions[labelIndex].a);
                    float labelY = W.c_2.e(this.labelPositions[labelIndex].a);
                    String label = WearScreenKit.dialLabels[labelIndex];
                    Paint paintToUse = labelIndex == 4 ? this.labelPaintActive : this.labelPaint;
                    nativeCanvas.drawText(label, labelX, labelY, paintToUse);
                }
                // The caption is placed at centerX and 28.5% of unitHeight; where it lands
                // horizontally depends on baseTextPaint's text alignment.
                nativeCanvas.drawText("VU", this.centerX, 0.285f * this.unitHeight, this.baseTextPaint);
                boolean hasPointer = this.hasPointer;
                VuMeterReading state = this.needleState;
                // The scale sweeps 104 degrees, starting at -142 degrees.
                float startAngle = -142.0f;
                long pivot = this.needlePivot;
                // The peak marker needs a pointer and a peak above 0.04. Example: peakNormalized
                // 0.5 gives 0.5 × 104 − 142 = −90 degrees, cos 0 and sin −1, so the point is
                // needleTailLength straight above the pivot, as canvas y grows downward.
                if (hasPointer && state.peakNormalized > 0.04f) {
                    float peakAngle = state.peakNormalized * 104.0f + startAngle;
                    // 0.0174532925… is π/180, turning degrees into the radians Math.cos and
                    // Math.sin expect.
                    double peakRadians = peakAngle * 0.017453292519943295;
                    long peakColor = state.peakNormalized >= 0.72f ? DefaultColors.redZone : DefaultColors.scaleMark;
                    Z.d_2.d0(drawScope, peakColor, this.needleStroke, O1.f_2.b(((float) Math.cos(peakRadians)) * this.needleTailLength + W.c_2.d(pivot), ((float) Math.sin(peakRadians)) * this.needleTailLength + W.c_2.e(pivot)), 0.0f, null, 120);
                }
                // needleNormalized goes through O1.f_2.l with bounds 0 and 1. Example: 1 maps to
                // 104 − 142 = −38 degrees, the end of the scale, and 0 maps to −142.
                float needleValue = hasPointer ? O1.f_2.l(state.needleNormalized, 0.0f, 1.0f) : 0.0f;
                float needleAngle = needleValue * 104.0f + -142.0f;
                double needleRadians = needleAngle * 0.017453292519943295;
                long needleTip = O1.f_2.b(((float) Math.cos(needleRadians)) * this.needleLength + W.c_2.d(pivot), ((float) Math.sin(needleRadians)) * this.needleLength + W.c_2.e(pivot));
                // The needleShadow call comes before the needle call so the needle is issued over
                // it; both ends are combined with needleTail through W.c_2.h, and the width is
                // 1.15 times needleWidth.
                Z.d_2.r(drawScope, DefaultColors.needleShadow, W.c_2.h(pivot, this.needleTail), W.c_2.h(needleTip, this.needleTail), this.needleWidth * 1.15f, 480);
                Z.d_2.r(drawScope, DefaultColors.needle, pivot, needleTip, this.needleWidth, 480);
                // Left edge is centerX − 0.78 × knobSize and width is 1.56 × knobSize, so the
                // shape is centred on centerX; its top is height plus v(1).
                drawScope.H(this.needleShape, O1.f_2.b(this.centerX - this.knobSize * 0.78f, this.height + drawScope.v(1)), G1.w_2.d(this.knobSize * 1.56f, 0.44f * this.knobSize), Z.f_2.b);
                Z.d_2.d0(drawScope, DefaultColors.pivotCap, this.knobSize, O1.f_2.b(this.centerX, this.centerY), 0.0f, this.knobBrush, 104);
            } finally {
                // The dial state is restored before the grain section saves its own, so rimBrush
                // does not carry into it.
                dialContext.l().j();
                dialContext.F(dialState);
            }
            A0.o_2 grainContext = drawScope.C();
            long grainState = grainContext.q();
            grainContext.l().m();
            try {
                ((A0.o_2) ((A0.i_2) grainContext.b).d).l().d(this.bottomLayer);
                // tickShape starts at y = tickOffset with height unitHeight − tickOffset, so it
                // ends exactly at unitHeight.
                Z.d_2.d(drawScope, this.tickShape, O1.f_2.b(0.0f, this.tickOffset),
                        G1.w_2.d(this.innerX, this.unitHeight - this.tickOffset), 0.0f, null, 120);
                // Even indices use grainLight and odd ones grainDark, so adjacent lines alternate;
                // an empty ringAngles issues no lines.
                for (int index = 0; index < this.ringAngles.length; index++) {
                    float lineY = this.ringAngles[index];
                    Z.d_2.r(drawScope,
                            (index & 1) == 0 ? this.tokens.grainLight : this.tokens.grainDark,
                            O1.f_2.b(0.0f, lineY),
                            O1.f_2.b(this.innerX, lineY),
                            drawScope.v((float) 0.7), 496);
                }
            } finally {
                grainContext.l().j();
                grainContext.F(grainState);
            }
            // Both calls reuse keyWellBrush, with keyWellColor and then ringShadow; the
            // seam-shadow call comes first, so the highlight is issued last.
            drawScope.k(this.keyWellBrush, this.tokens.metalSeamShadow, this.keyWellColor);
            drawScope.k(this.keyWellBrush, this.tokens.metalSeamHighlight, this.ringShadow);
            // Screws appear only when the tokens ask for them; the left one is passed 28 and the
            // right one −18.
            if (this.tokens.hasShoulderScrews) {
                WearScreenKit.drawDial(drawScope, this.shoulderScrewLeft, this.screwRadius, 28.0f);
                WearScreenKit.drawDial(drawScope, this.shoulderScrewRight, this.screwRadius, -18.0f);
            }
            // The first dot-hole set always gets a last argument of 1.0; the second set reuses
            // size, spacing and origin but takes the glowAlpha value instead.
            WearScreenKit.drawTicks(drawScope, this.dotHoleFirst, this.dotHoleSize, this.dotHoleSpacing,
                    this.dotHoleOrigin, this.tokens.dotHoleDark, this.tokens.dotHoleRim, 1.0f);
            // At or below 0.02 the second set is skipped entirely; glowAlpha 0.5, for example, is
            // passed through as 0.5.
            if (((Number) this.glowAlpha.getValue()).floatValue() > 0.02f) {
                WearScreenKit.drawTicks(drawScope, this.dotHoleSecond, this.dotHoleSize, this.dotHoleSpacing,
                        this.dotHoleOrigin, this.tokens.dotHoleDark, this.tokens.dotHoleRim,
                        ((Number) this.glowAlpha.getValue()).floatValue());
            }
        } finally {
            outerContext.l().j();
            outerContext.F(outerState);
        }
        // Issued after the outer restore, so outerBrush does not apply; its size argument is half
        // the width minus half the height, so width 200 and height 40 give 80.
        Z.d_2.d0(drawScope, DefaultColors.bezelRing, this.width * 0.5f - this.height * 0.5f, O1.f_2.b(this.centerX, this.centerY), 0.0f, this.innerBrush, 104);
        return kotlin.Unit.INSTANCE;
    }
}
