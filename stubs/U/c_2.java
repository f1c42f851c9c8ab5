// Stand-in for androidx.compose.ui.draw.CacheDrawScope (a = density, d = cache params, c = onDrawWithContent).
package U;

import androidx.compose.ui.draw.BuildDrawCacheParams;

import kotlin.jvm.functions.Function1;

public final class c_2 implements E0.b_2 {
    public final BuildDrawCacheParams d;
    public A0.i_2 drawResult;

    public c_2(BuildDrawCacheParams params) {
        this.d = params;
    }

    @Override
    public final float a() {
        return d.getDensity().a();
    }

    @Override
    public final float j() {
        return d.getDensity().j();
    }

    /** onDrawWithContent(block): the block draws over a ContentDrawScope (l0.C_2). */
    public final A0.i_2 c(Function1<?, ?> block) {
        A0.i_2 result = new A0.i_2();
        result.d = block;
        this.drawResult = result;
        return result;
    }
}
