// Stand-in for Compose ui-graphics Canvas.nativeCanvas as a static (hands on to AndroidCanvas_androidKt).
package X;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

public final class c_2 {
    private c_2() {
    }

    public static android.graphics.Canvas a(Canvas canvas) {
        return AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }
}
