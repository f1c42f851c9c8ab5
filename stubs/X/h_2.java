// Stand-in for androidx.compose.ui.graphics.AndroidPath: an android.graphics.Path with a reusable RectF.
package X;

import android.graphics.Path;
import android.graphics.RectF;

public final class h_2 {
    public final Path a;
    public RectF b;

    public h_2() {
        this(new Path());
    }

    public h_2(Path path) {
        this.a = path;
    }

    /** lineTo */
    public final void d(float x, float y) {
        a.lineTo(x, y);
    }
}
