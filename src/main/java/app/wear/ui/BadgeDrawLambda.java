/*
 * Prepares a cached drawing. Every size is derived from the draw area and from multiples of
 * scope.a(), so the result scales with a(). It also builds strokes and two gradients, then passes
 * them with the shape tokens, filled flag and palette to ToggleIconDrawer, which does the
 * drawing.
 */
package app.wear.ui;

import E.Y0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeDrawLambda implements Function1 {
    public final Y0_2 color;
    public final boolean filled;
    public final ChassisMaterialTokens shape;

    public BadgeDrawLambda(ChassisMaterialTokens material, boolean z, Y0_2 palette) {
        shape = material;
        filled = z;
        color = palette;
    }

    @Override
    public final Object invoke(Object obj) {
        U.c_2 scope = (U.c_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
        float width = W.f_2.d(scope.d.b());
        float height = W.f_2.b(scope.d.b());
        float cornerDp = 14;
        long corner = G1.w_2.b(scope.a() * cornerDp, scope.a() * cornerDp);
        float padding = scope.a() * 3.2f;
        float padding2 = scope.a() * 2.6f;
        float gap = scope.a() * 4.6f;
        float tickWidth = scope.a() * 2.4f;
        // The inner box is the area less padding on both sides horizontally, and less padding2 on
        // both sides plus gap vertically. With a() of 2, width 100 and height 60, it is 100 - 12.8
        // = 87.2 by 60 - 10.4 - 9.2 = 40.4.
        float innerWidth = width - (padding * 2.0f);
        float innerHeight = height - 2.0f * padding2 - gap;
        float smallCornerDp = 11;
        long smallCorner = G1.w_2.b(scope.a() * smallCornerDp, scope.a() * smallCornerDp);
        Z.g_2 thinStroke = new Z.g_2(scope.a() * 1.1f, 0, 30);
        Z.g_2 borderStroke = new Z.g_2(scope.a() * 1.6f, 0, 30);
        Z.g_2 hairlineStroke = new Z.g_2(scope.a() * 1.0f, 0, 30);
        float lineDp = 2.0f;
        Z.g_2 roundStroke = new Z.g_2(scope.a() * lineDp, 1, 26);
        float lineWidth = scope.a() * lineDp;
        float insetWidth = scope.a() * 0.75f;
        float dotDp = 3.5f;
        long dotSize = G1.w_2.b(scope.a() * dotDp, scope.a() * dotDp);
        // The two gradients cover different ranges. The first runs from padding2 to height minus
        // two units, and the second from padding2 to the bottom of the inner box.
        X.y_2 onGradient = A0.n_2.m(kotlin.collections.ArraysKt.asList(new X.q_2[]{new X.q_2(DefaultColors.TOGGLE_ON_LIGHT), new X.q_2(DefaultColors.TOGGLE_ON_DARK)}), padding2, height - scope.a() * 2, 8);
        X.y_2 offGradient = A0.n_2.m(kotlin.collections.ArraysKt.asList(new X.q_2[]{new X.q_2(DefaultColors.TOGGLE_OFF_LIGHT), new X.q_2(DefaultColors.TOGGLE_OFF_MID), new X.q_2(DefaultColors.TOGGLE_OFF_DARK)}), padding2, padding2 + innerHeight, 8);
        // Arguments are matched only by position against ToggleIconDrawer's constructor. Many
        // of them are floats or longs, so two swapped values would still compile.
        ToggleIconDrawer drawBehind = new ToggleIconDrawer(tickWidth, padding2, height, shape, corner, width, borderStroke, thinStroke, padding, innerWidth, innerHeight, smallCorner, onGradient, offGradient, hairlineStroke, filled, insetWidth, dotSize, roundStroke, lineWidth, color);
        return scope.c(new O.b_2(drawBehind, 1));
    }
}
