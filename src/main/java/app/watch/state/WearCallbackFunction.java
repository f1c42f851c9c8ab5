/*
 * One-argument callback whose meaning depends on kind. The two captured objects and the argument
 * are cast differently in each branch. Kind 0 forwards to MainActivity.onStateResult. Kind 1
 * cancels a runnable posted on a handler context. Any other kind builds the cached drawing for an
 * arrow chassis.
 */
package app.watch.state;

import E.L_2;
import E.Y0_2;

import Z.g_2;

import com.qualelin.shannian.wear.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.wear.ui.ArrowIconDrawer;
import app.wear.ui.ChassisMaterialTokens;
import app.wear.ui.DefaultColors;

public final class WearCallbackFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public WearCallbackFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MainActivity.onStateResult((MainActivity) this.first, (Y0_2) this.second, (L_2) obj);
            case 1:
                S2.c_2 handlerContext = (S2.c_2) this.first;
                G1.e_2 runnable = (G1.e_2) this.second;
                Throwable th = (Throwable) obj;
                // The Throwable is ignored; the runnable is removed from f whatever it holds, so
                // it cannot run after this callback.
                handlerContext.f.removeCallbacks(runnable);
                return Unit.INSTANCE;
            default:
                ChassisMaterialTokens chassisMaterialTokens = (ChassisMaterialTokens) this.first;
                Y0_2 state = (Y0_2) this.second;
                U.c_2 drawScope = (U.c_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithCache");
                // Every inset and radius below is scaled by drawScope.a(), so the shape keeps its
                // proportions as that factor changes.
                float width = W.f_2.d(drawScope.d.b());
                float height = W.f_2.b(drawScope.d.b());
                long outerRadius = G1.w_2.b(drawScope.a() * 11, drawScope.a() * 11);
                float density = drawScope.a() * 2.6f;
                float density2 = drawScope.a() * 2.2f;
                float density3 = drawScope.a() * 3.6f;
                float density4 = drawScope.a() * 1.9f;
                float verticalInset = density2 * 2.0f;
                // Example with height 100 and a() of 2: density2 is 4.4 and verticalInset is 8.8.
                // density3 is 7.2, so innerHeight is 100 − 8.8 − 7.2 = 84.
                float innerHeight = (height - verticalInset) - density3;
                // The frame gradient runs from 4.4 to height − 1.6·a() = 96.8 in that example, and
                // the panel gradient runs from 4.4 to 4.4 + 84 = 88.4. The panel width is width −
                // 2·density, which is width − 10.4.
                return drawScope.c(new O.b_2(new ArrowIconDrawer(density4, density2, height, chassisMaterialTokens, outerRadius, width, new g_2(drawScope.a() * 0.9f, 0, 30), A0.n_2.m(kotlin.collections.ArraysKt.asList(new X.q_2[]{new X.q_2(DefaultColors.frameGradientTop), new X.q_2(DefaultColors.frameGradientBottom)}), density2, height - (drawScope.a() * 1.6f), 8), density, width - (2.0f * density), innerHeight, G1.w_2.b(drawScope.a() * 8.5f, drawScope.a() * 8.5f), A0.n_2.m(kotlin.collections.ArraysKt.asList(new X.q_2[]{new X.q_2(DefaultColors.panelGradientTop), new X.q_2(DefaultColors.panelGradientMiddle), new X.q_2(DefaultColors.panelGradientBottom)}), density2, density2 + innerHeight, 8), new g_2(drawScope.a() * 0.85f, 0, 30), drawScope.a() * 2.0f, state), 1));
        }
    }
}
