// Stand-in for androidx.compose.foundation.gestures DragGestureDetectorKt (b = detectVerticalDragGestures).
package t

import f0.C_2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Follows each event's first change, where Compose tracks the down pointer's id.
 */
object y_2 {
    /**
     * onDragStart: (W.c_2) -> Unit once the pointer has moved past the touch slop vertically;
     * onDrag: (f0.s_2, Float) -> Unit with each vertical delta; onDragEnd: () -> Unit at the up.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun b(scope: C_2, onDragStart: Any?, onDragEnd: Any?, onDrag: Any?) {
        while (true) {
            scope.awaitFirstDown(requireUnconsumed = false)
            var total = 0f
            var dragging = false
            while (true) {
                val change = scope.awaitPointerEvent().firstOrNull() ?: continue
                if (!change.pressed) {
                    if (dragging) {
                        (onDragEnd as? () -> Any?)?.invoke()
                    }
                    break
                }
                val dy = W.c_2.e(change.position) - W.c_2.e(change.previousPosition)
                if (!dragging) {
                    if (change.isConsumed()) {
                        break
                    }
                    total += dy
                    if (abs(total) > scope.touchSlop) {
                        dragging = true
                        change.consume()
                        (onDragStart as? (Any?) -> Any?)?.invoke(W.c_2(change.position))
                        (onDrag as (Any?, Any?) -> Any?).invoke(change, total - sign(total) * scope.touchSlop)
                    }
                } else {
                    // Never cancels; Compose calls onDragCancel when a drag change is consumed
                    // elsewhere.
                    change.consume()
                    (onDrag as (Any?, Any?) -> Any?).invoke(change, dy)
                }
            }
        }
    }
}
