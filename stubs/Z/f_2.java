// Stand-in for androidx.compose.ui.graphics.drawscope.Fill (b = the instance).
package Z;

import android.graphics.Paint;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

public final class f_2 extends DrawStyle {
    public static final f_2 b = new f_2();

    private f_2() {
    }

    @Override
    public void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }
}
