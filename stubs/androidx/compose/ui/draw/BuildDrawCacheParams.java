// Stand-in for androidx.compose.ui.draw.BuildDrawCacheParams (b = size).
package androidx.compose.ui.draw;

public interface BuildDrawCacheParams {
    long b();

    E0.b_2 getDensity();

    E0.j_2 getLayoutDirection();
}
