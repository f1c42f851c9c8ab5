// Stand-in for Compose ui-graphics Canvas.nativeCanvas as a static; the project's graphics.CanvasCompat does the unwrapping.
package X;

import androidx.compose.ui.graphics.Canvas;

public final class c_2 {
    private c_2() {
    }

    public static android.graphics.Canvas a(Canvas canvas) {
        return graphics.CanvasCompat.Companion.asAndroidCanvas(canvas);
    }
}
