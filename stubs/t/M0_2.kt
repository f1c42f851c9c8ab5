// Stand-in for androidx.compose.foundation.gestures TapGestureDetectorKt (d = detectTapGestures with onPress and onTap).
package t

import f0.C_2
import f0.s_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object M0_2 {
    private class PressScope : N_2 {
        val released = CompletableDeferred<Boolean>()

        override suspend fun e(): Boolean = released.await()
    }

    /**
     * onPress: suspend (N_2, W.c_2) -> Unit, run at each down; onTap: (W.c_2) -> Unit, run at an
     * up inside the area that nobody consumed. A press ends released (e() true) or cancelled (false).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun d(scope: C_2, onPress: Any?, onTap: Any?) {
        coroutineScope {
            while (true) {
                val down = scope.awaitFirstDown()
                down.consume()
                val press = PressScope()
                if (onPress != null) {
                    launch(start = CoroutineStart.UNDISPATCHED) {
                        (onPress as suspend (Any?, Any?) -> Any?).invoke(press, W.c_2(down.position))
                    }
                }
                var up: s_2? = null
                var previous: s_2? = null
                while (true) {
                    val change = scope.awaitPointerEvent().firstOrNull() ?: continue
                    // A move that a handler after this one consumed (a drag, a pager) cancels the tap.
                    if (previous != null && previous.isConsumed()) {
                        break
                    }
                    previous = change
                    if (!change.pressed) {
                        up = if (change.isConsumed()) null else change
                        break
                    }
                    if (change.isConsumed() || scope.isOutOfBounds(change)) {
                        break
                    }
                }
                if (up == null) {
                    press.released.complete(false)
                } else {
                    up.consume()
                    press.released.complete(true)
                    if (onTap != null) {
                        (onTap as (Any?) -> Any?).invoke(W.c_2(up.position))
                    }
                }
            }
        }
    }
}
