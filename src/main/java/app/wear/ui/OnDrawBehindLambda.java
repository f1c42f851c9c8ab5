/*
 * Draws the chassis layers from values fixed at construction, in this order: a call with
 * DefaultColors.BACKGROUND, the highlight brush at radius baseY, a stroke at baseY minus
 * drawScopeOps.v(2), the ring band, and a seam outline in metalSeamHighlight at 0.55 alpha. The
 * field names do not match what CachedDrawLambda passes in. There, baseY receives the body radius
 * and height receives the ring width.
 */
package app.wear.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnDrawBehindLambda implements Function1 {
    public final float baseY;
    public final X.E_2 brush;
    public final ChassisMaterialTokens color;
    public final X.y_2 pathEffect;
    public final Z.g_2 pathStroke;
    public final float radius;
    public final float startX;
    public final float startY;
    public final Z.g_2 stroke;
    public final Z.g_2 outlineStroke;
    public final float height;

    public OnDrawBehindLambda(X.E_2 brush, float baseY, float startX, float startY, Z.g_2 stroke, X.y_2 pathEffect, float radius, float height, Z.g_2 pathStroke, ChassisMaterialTokens color, Z.g_2 outlineStroke) {
        this.brush = brush;
        this.baseY = baseY;
        this.startX = startX;
        this.startY = startY;
        this.stroke = stroke;
        this.pathEffect = pathEffect;
        this.radius = radius;
        this.height = height;
        this.pathStroke = pathStroke;
        this.color = color;
        this.outlineStroke = outlineStroke;
    }

    @Override
    public final Object invoke(Object value) {
        Z.d_2 drawScopeOps = (Z.d_2) value;
        Intrinsics.checkNotNullParameter(drawScopeOps, "$this$onDrawBehind");
        Z.d_2.I(drawScopeOps, DefaultColors.BACKGROUND, 0L, 126);
        Z.d_2.g0(drawScopeOps, this.brush, this.baseY, O1.f_2.b(this.startX, this.startY), null, 120);
        Z.d_2.d0(drawScopeOps, X.m_2.c(2566914048L), this.baseY - drawScopeOps.v(2), O1.f_2.b(this.startX, this.startY), 0.0f, this.stroke, 104);
        // The radius given for the ring band is the outer radius minus half the band width. For
        // example, a radius of 100 and a height of 11 give 94.5.
        float ringWidth = this.height * 0.5f;
        float left = this.radius - ringWidth;
        Z.d_2.g0(drawScopeOps, this.pathEffect, left, O1.f_2.b(this.startX, this.startY), this.pathStroke, 104);
        float baseY = this.baseY;
        Z.d_2.d0(drawScopeOps, X.q_2.b(this.color.metalSeamHighlight, 0.55f), baseY, O1.f_2.b(this.startX, this.startY), 0.0f, this.outlineStroke, 104);
        return Unit.INSTANCE;
    }
}
