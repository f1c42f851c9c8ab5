/*
 * Keeps one shared Android Canvas and unwraps a Compose canvas to its native Canvas by casting it
 * to AndroidCanvas.
 */
package graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.nativeCanvas

/**
 * 共享的空 [Canvas]，以及从 Compose 画布（[AndroidCanvas]）取出底层 [Canvas]。
 */
abstract class CanvasCompat {
    companion object {
        val sharedCanvas = Canvas()

        /**
         * The cast throws ClassCastException for any Compose canvas that is not an AndroidCanvas.
         */
        fun asAndroidCanvas(canvas: androidx.compose.ui.graphics.Canvas): Canvas =
            (canvas as AndroidCanvas).nativeCanvas
    }
}
