// Stand-in for androidx.compose.ui.draw.BuildDrawCacheParams: the project's app.layout.LayoutEnvironment, with b = size as the draw code calls it.
package androidx.compose.ui.draw;

import app.layout.LayoutEnvironment;

public interface BuildDrawCacheParams extends LayoutEnvironment {
    default long b() {
        return getSize();
    }
}
