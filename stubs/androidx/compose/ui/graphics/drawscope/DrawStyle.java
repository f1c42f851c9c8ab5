// Stand-in for androidx.compose.ui.graphics.drawscope.DrawStyle: configures an android Paint as fill or stroke.
package androidx.compose.ui.graphics.drawscope;

import android.graphics.Paint;

public abstract class DrawStyle {
    public abstract void applyTo(Paint paint);
}
