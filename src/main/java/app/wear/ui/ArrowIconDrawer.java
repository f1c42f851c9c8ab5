/*
 * Paints a frame like the toggle's, but with a single inset outline and a fixed cross inside the
 * knob instead of a state-dependent icon. invoke reads progressState on every call and places the top
 * edge at its value times scale plus offset. It then draws back to front: background, outline,
 * body path, cap path at topY with height unit, an inset frame, the knob and two diagonal lines.
 * All other inputs are fixed at construction.
 */
package app.wear.ui;

import E.Y0_2;
import X.q_2;
import Z.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArrowIconDrawer implements Function1<Object, Object> {
    public final ChassisMaterialTokens palette;
    public final float scale;
    public final Y0_2 progressState;
    public final X.y_2 primaryPath;
    public final X.y_2 secondaryPath;
    public final g_2 highlightStroke;
    public final g_2 strokeStyle;
    public final float width;
    public final float height;
    public final float offset;
    public final float lineWidth;
    public final float startX;
    public final long backgroundColor;
    public final float innerWidth;
    public final long outlineColor;
    public final float unit;

    public ArrowIconDrawer(float scale, float offset, float height, ChassisMaterialTokens palette, long backgroundColor, float width, g_2 strokeStyle, X.y_2 primaryPath, float startX, float innerWidth, float unit, long outlineColor, X.y_2 secondaryPath, g_2 highlightStroke, float lineWidth, Y0_2 progressState) {
        this.scale = scale;
        this.offset = offset;
        this.height = height;
        this.palette = palette;
        this.backgroundColor = backgroundColor;
        this.width = width;
        this.strokeStyle = strokeStyle;
        this.primaryPath = primaryPath;
        this.startX = startX;
        this.innerWidth = innerWidth;
        this.unit = unit;
        this.outlineColor = outlineColor;
        this.secondaryPath = secondaryPath;
        this.highlightStroke = highlightStroke;
        this.lineWidth = lineWidth;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        Z.d_2 drawScope = (Z.d_2) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
        float topY = (((Number) this.progressState.getValue()).floatValue() * this.scale) + this.offset;
        float bottomInset = drawScope.v(1.8f);
        float frameHeight = this.height;
        float bottomY = frameHeight - bottomInset;
        long background = this.palette.keyWellFill;
        Z.d_2.m(drawScope, background, 0, drawScope.b(), this.backgroundColor, (g_2) null, 240);
        long innerBorder = this.palette.keyWellInnerShadow;
        long borderOffset = O1.f_2.b(drawScope.v(0.5f), drawScope.v(0.5f));
        long borderSize = G1.w_2.d(this.width - drawScope.v((float) 1), frameHeight - drawScope.v((float) 1));
        long cornerRadius = this.backgroundColor;
        // The outline is inset v(0.5) per side and shrinks by v(1), so it stays centred; the value
        // held in backgroundColor fills the same argument position as in the background call.
        Z.d_2.m(drawScope, innerBorder, borderOffset, borderSize, cornerRadius, this.strokeStyle, 224);
        float bodyTop = topY + drawScope.v(1.8f);
        long bodyOffset = O1.f_2.b(this.startX, bodyTop);
        float bodyHeight = (bottomY - topY) - drawScope.v(1.8f);
        float unit = this.unit;
        float minBodyHeight = 0.9f * unit;
        // The body starts v(1.8) below topY and ends v(1.8) above the frame bottom, but is never
        // shorter than 0.9 of unit; if v(1.8) is 3.6, with unit 40, topY 30 and height 60, bottomY
        // is 56.4 and bodyHeight is 22.8, which is raised to 36.
        if (bodyHeight < minBodyHeight) {
            bodyHeight = minBodyHeight;
        }
        Z.d_2.o0(drawScope, this.primaryPath, bodyOffset, G1.w_2.d(this.innerWidth, bodyHeight), this.outlineColor, (g_2) null, 240);
        Z.d_2.o0(drawScope, this.secondaryPath, O1.f_2.b(this.startX, topY), G1.w_2.d(this.innerWidth, this.unit), this.outlineColor, (g_2) null, 240);
        long frameColor = ThemeColors.crossFrame;
        long frameOffset = O1.f_2.b(this.startX + drawScope.v(0.6f), topY + drawScope.v(0.6f));
        long frameSize = G1.w_2.d(this.innerWidth - drawScope.v(1.2f), this.unit - drawScope.v(1.2f));
        // The frame is inset v(0.6) on each side of the cap box, which shrinks both of its
        // dimensions by v(1.2).
        Z.d_2.m(drawScope, frameColor, frameOffset, frameSize, G1.w_2.b(drawScope.v(7.8f), drawScope.v(7.8f)), this.highlightStroke, 224);
        float centerX = 0.5f * this.width;
        float centerY = (this.unit * 0.5f) + topY;
        float knobRadius = this.unit * 0.38f;
        // The knob radius is 0.38 of unit, slightly smaller than the toggle's 0.4, and its colour
        // list spans exactly the circle's top and bottom.
        Z.d_2.g0(drawScope, A0.n_2.m(kotlin.collections.ArraysKt.asList(new q_2[]{new q_2(ThemeColors.crossKnobTop), new q_2(q_2.f), new q_2(ThemeColors.crossKnobBottom)}), centerY - knobRadius, centerY + knobRadius, 8), knobRadius, O1.f_2.b(centerX, centerY), null, 120);
        // two diagonal lines forming a cross
        float crossHalf = this.unit * 0.19f;
        long crossColor = ThemeColors.crossLines;
        // The two lines are the diagonals of a square of side 0.38 of unit centred on the knob;
        // with unit 40, each end sits 7.6 from the centre on both axes.
        Z.d_2.r(drawScope, crossColor, O1.f_2.b(centerX - crossHalf, centerY - crossHalf), O1.f_2.b(centerX + crossHalf, centerY + crossHalf), this.lineWidth, 480);
        long secondCrossColor = ThemeColors.crossLines;
        Z.d_2.r(drawScope, secondCrossColor, O1.f_2.b(centerX + crossHalf, centerY - crossHalf), O1.f_2.b(centerX - crossHalf, centerY + crossHalf), this.lineWidth, 480);
        return Unit.INSTANCE;
    }
}
