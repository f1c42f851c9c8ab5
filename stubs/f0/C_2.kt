// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope: runs a pointerInput block on its first event and hands it the events that follow.
package f0

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class C_2(val keys: Array<out Any?>, private val block: Any) {
    /** Packed size of the area the block handles (W.f_2). */
    var size: Long = 0L
    var touchSlop: Float = 8f
    private val queue = ArrayDeque<List<s_2>>()
    private var waiter: CancellableContinuation<List<s_2>>? = null
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    fun dispatch(scope: CoroutineScope, changes: List<s_2>) {
        if (job == null) {
            job = scope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
                (block as suspend (C_2) -> Unit).invoke(this@C_2)
            }
        }
        val w = waiter
        if (w != null) {
            waiter = null
            w.resume(changes)
        } else {
            queue.addLast(changes)
        }
    }

    /** Waits for the next pointer event (its changes, one per pointer). */
    suspend fun awaitPointerEvent(): List<s_2> {
        queue.removeFirstOrNull()?.let { return it }
        return suspendCancellableCoroutine { waiter = it }
    }

    /** Waits for a pointer that goes down, optionally one nobody has consumed. */
    suspend fun awaitFirstDown(requireUnconsumed: Boolean = true): s_2 {
        while (true) {
            val change = awaitPointerEvent().firstOrNull() ?: continue
            if (change.pressed && !change.previousPressed && (!requireUnconsumed || !change.isConsumed())) {
                return change
            }
        }
    }

    fun isOutOfBounds(change: s_2): Boolean {
        val x = W.c_2.d(change.position)
        val y = W.c_2.e(change.position)
        return x < 0f || y < 0f || x > W.f_2.d(size) || y > W.f_2.b(size)
    }

    fun cancel() {
        job?.cancel()
        job = null
        waiter = null
        queue.clear()
    }
}
