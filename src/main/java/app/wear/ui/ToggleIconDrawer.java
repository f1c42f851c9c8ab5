/*
 * Paints one frame of a slider-like control whose moving part starts at a top edge computed from
 * progressState times scale plus offset. invoke casts its argument to the draw scope and issues its
 * calls back to front: background, two inset outlines, a translucent shadow, the body and cap
 * paths, an inset highlight, a round knob, and then one of two icon shapes picked by checked.
 * Every size below the frame is derived from unit, so the knob and the icon scale together. Only
 * progressState changes between frames.
 */
package app.wear.ui;

import E.Y0_2;
import X.q_2;
import Z.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleIconDrawer implements Function1<Object, Object> {
    public final float height;
    public final float scale;
    public final Y0_2 progressState;
    public final boolean checked;
    public final g_2 arrowStroke;
    public final g_2 highlightStroke;
    public final g_2 strokeStyle;
    public final g_2 secondaryStroke;
    public final X.y_2 primaryPath;
    public final X.y_2 secondaryPath;
    public final float offset;
    public final float startX;
    public final float width;
    public final float yOffset;
    public final float lineWidth;
    public final long innerColor;
    public final long backgroundColor;
    public final float innerWidth;
    public final float unit;
    public final ChassisMaterialTokens palette;
    public final long outlineColor;

    public ToggleIconDrawer(float scale, float offset, float height, ChassisMaterialTokens palette, long backgroundColor, float width, g_2 strokeStyle, g_2 secondaryStroke, float startX, float innerWidth, float unit, long outlineColor, X.y_2 primaryPath, X.y_2 secondaryPath, g_2 highlightStroke, boolean checked, float yOffset, long innerColor, g_2 arrowStroke, float lineWidth, Y0_2 progressState) {
        this.scale = scale;
        this.offset = offset;
        this.height = height;
        this.palette = palette;
        this.backgroundColor = backgroundColor;
        this.width = width;
        this.strokeStyle = strokeStyle;
        this.secondaryStroke = secondaryStroke;
        this.startX = startX;
        this.innerWidth = innerWidth;
        this.unit = unit;
        this.outlineColor = outlineColor;
        this.primaryPath = primaryPath;
        this.secondaryPath = secondaryPath;
        this.highlightStroke = highlightStroke;
        this.checked = checked;
        this.yOffset = yOffset;
        this.innerColor = innerColor;
        this.arrowStroke = arrowStroke;
        this.lineWidth = lineWidth;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        Z.d_2 drawScope = (Z.d_2) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
        // progressState is read on every call, so each redraw follows its current value; with
        // value 0.5, scale 40 and offset 10, topY is 30.
        float topY = (((Number) this.progressState.getValue()).floatValue() * this.scale) + this.offset;
        float bottomInset = drawScope.v(2.4f);
        float frameHeight = this.height;
        float bottomY = frameHeight - bottomInset;
        long background = this.palette.keyWellFill;
        Z.d_2.m(drawScope, background, 0, drawScope.b(), this.backgroundColor, (g_2) null, 240);
        long outerBorder = this.palette.keyWellBottomRim;
        long outerOffset = O1.f_2.b(drawScope.v(0.6f), drawScope.v(0.6f));
        long outerSize = G1.w_2.d(this.width - drawScope.v(1.2f), frameHeight - drawScope.v(1.2f));
        long cornerRadius = this.backgroundColor;
        // Each outline shrinks by twice its per-side inset (v(1.2) against v(0.6) here, v(1)
        // against v(0.5) below), so it stays centred; the value held in backgroundColor fills the
        // same argument position in all three frame calls.
        Z.d_2.m(drawScope, outerBorder, outerOffset, outerSize, cornerRadius, this.strokeStyle, 224);
        long innerBorder = this.palette.keyWellInnerShadow;
        long innerOffset = O1.f_2.b(drawScope.v(0.5f), drawScope.v(0.5f));
        float width = this.width;
        float borderInset = drawScope.v((float) 1);
        long innerSize = G1.w_2.d(width - borderInset, frameHeight - drawScope.v((float) 1));
        g_2 secondaryStroke = this.secondaryStroke;
        Z.d_2.m(drawScope, innerBorder, innerOffset, innerSize, cornerRadius, secondaryStroke, 224);
        // translucent black (0x66000000)
        long shadowColor = X.m_2.b(1711276032);
        float shadowTop = topY + drawScope.v(3);
        long shadowOffset = O1.f_2.b(this.startX, shadowTop);
        // The shadow starts v(3) below topY and is never shorter than unit, and the body keeps at
        // least 0.9 of unit; with unit 40, topY 30 and bottomY 50, bodyHeight 20 becomes a shadow
        // 40 tall and a body 36 tall, so neither collapses as the top edge nears the bottom.
        float bodyHeight = bottomY - topY;
        float unit = this.unit;
        float shadowHeight = bodyHeight;
        if (shadowHeight < unit) {
            shadowHeight = unit;
        }
        float innerWidth = this.innerWidth;
        long innerCorner = this.outlineColor;
        Z.d_2.m(drawScope, shadowColor, shadowOffset, G1.w_2.d(innerWidth, shadowHeight), innerCorner, (g_2) null, 240);
        long bodyOffset = O1.f_2.b(this.startX, drawScope.v((float) 2) + topY);
        float bodyFillHeight = bodyHeight - drawScope.v((float) 2);
        float minUnit = this.unit;
        float minBodyHeight = 0.9f * minUnit;
        if (bodyFillHeight < minBodyHeight) {
            bodyFillHeight = minBodyHeight;
        }
        Z.d_2.o0(drawScope, this.primaryPath, bodyOffset, G1.w_2.d(this.innerWidth, bodyFillHeight), this.outlineColor, (g_2) null, 240);
        Z.d_2.o0(drawScope, this.secondaryPath, O1.f_2.b(this.startX, topY), G1.w_2.d(this.innerWidth, this.unit), this.outlineColor, (g_2) null, 240);
        long highlightColor = ThemeColors.toggleFrame;
        long highlightOffset = O1.f_2.b(this.startX + drawScope.v(0.8f), topY + drawScope.v(0.8f));
        long highlightSize = G1.w_2.d(this.innerWidth - drawScope.v(1.6f), this.unit - drawScope.v(1.6f));
        // The highlight is inset v(0.8) on each side of the cap box, which is placed at topY with
        // height unit.
        Z.d_2.m(drawScope, highlightColor, highlightOffset, highlightSize, G1.w_2.b(drawScope.v(10.2f), drawScope.v(10.2f)), this.highlightStroke, 224);
        float centerX = 0.5f * this.width;
        float centerY = (this.unit * 0.5f) + topY;
        float knobRadius = this.unit * 0.4f;
        // The knob sits at half the width and half a unit below topY, with radius 0.4 of unit; its
        // colour list gets the extent from centerY minus knobRadius to centerY plus knobRadius,
        // exactly the circle's top and bottom.
        Z.d_2.g0(drawScope, A0.n_2.m(kotlin.collections.ArraysKt.asList(new q_2[]{new q_2(ThemeColors.toggleKnobTop), new q_2(q_2.f), new q_2(ThemeColors.toggleKnobBottom)}), centerY - knobRadius, centerY + knobRadius, 8), knobRadius, O1.f_2.b(centerX, centerY), null, 120);
        if (this.checked) {
            // Checked: a square of side 0.34 of unit centred on the knob, 13.6 wide for unit 40,
            // with its corner 6.8 left of and above the centre; the early return skips the other
            // shape.
            float iconSize = this.unit * 0.34f;
            long shadowIconColor = ThemeColors.iconShadow;
            float halfIcon = 0.5f * iconSize;
            // Each icon shape is drawn twice, first in iconShadow moved up by yOffset and then in
            // iconColor in place, so the shadow copy lies underneath.
            long shadowIconOffset = O1.f_2.b(centerX - halfIcon, (centerY - halfIcon) - this.yOffset);
            long iconArea = G1.w_2.d(iconSize, iconSize);
            long iconCorner = this.innerColor;
            Z.d_2.m(drawScope, shadowIconColor, shadowIconOffset, iconArea, iconCorner, (g_2) null, 240);
            long iconColor = ThemeColors.iconColor;
            Z.d_2.m(drawScope, iconColor, O1.f_2.b(centerX - halfIcon, centerY - halfIcon), G1.w_2.d(iconSize, iconSize), iconCorner, (g_2) null, 240);
            return Unit.INSTANCE;
        }
        float iconUnit = this.unit;
        float iconWidth = 0.19f * iconUnit;
        float iconHeight = 0.33f * iconUnit;
        float iconTop = centerY - (0.25f * iconUnit);
        float iconRadius = iconWidth * 0.5f;
        // Unchecked: a bar 0.19 of unit wide and 0.33 tall whose corner radius is half its width,
        // which fully rounds its ends; for unit 40 it is 7.6 by 13.2 and runs from 10 above the
        // knob centre to 3.2 below it.
        long iconCorner = G1.w_2.b(iconRadius, iconRadius);
        long shadowIconColor = ThemeColors.iconShadow;
        float iconLeft = centerX - iconRadius;
        Z.d_2.m(drawScope, shadowIconColor, O1.f_2.b(iconLeft, iconTop - this.yOffset), G1.w_2.d(iconWidth, iconHeight), iconCorner, (g_2) null, 240);
        long iconColor = ThemeColors.iconColor;
        Z.d_2.m(drawScope, iconColor, O1.f_2.b(iconLeft, iconTop), G1.w_2.d(iconWidth, iconHeight), iconCorner, (g_2) null, 240);
        float arcWidth = this.unit * 0.38f;
        // The arc box is 0.38 of unit wide and 0.3 tall and starts 0.12 of unit above the centre,
        // so it overlaps the lower part of the bar.
        long arcOffset = O1.f_2.b(centerX - (0.5f * arcWidth), centerY - (0.12f * this.unit));
        long arcSize = G1.w_2.d(arcWidth, 0.3f * this.unit);
        long arcColor = ThemeColors.iconColor;
        // arc from 10° sweeping 160°
        drawScope.s(arcColor, 10.0f, 160.0f, arcOffset, arcSize, this.arrowStroke);
        float baseY = (this.unit * 0.29f) + centerY;
        Z.d_2.r(drawScope, iconColor, O1.f_2.b(centerX, centerY + (0.18f * this.unit)), O1.f_2.b(centerX, baseY), this.lineWidth, 480);
        float baseHalfWidth = this.unit * 0.11f;
        Z.d_2.r(drawScope, arcColor, O1.f_2.b(centerX - baseHalfWidth, baseY), O1.f_2.b(centerX + baseHalfWidth, baseY), this.lineWidth, 480);
        return Unit.INSTANCE;
    }
}
