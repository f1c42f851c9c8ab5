/*
 * A single suspend (receiver, value) callback whose branch is chosen by kind. Kinds 0 and 1 run a
 * press sequence on an N_2 receiver. Any other kind maps the value through U2.u_2.d and emits the
 * result.
 */
package app.wear.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import t.N_2

/**
 * 类型 0、1：按下期间将 pressed 置为 true，松开后复位，未正常松开时回调取消；
 * 其他类型：对值做变换后发射给 [FlowCollector]。
 */
class FlashKindLambda private constructor(
    private val kind: Int,
    private val context: Any?,
    private val target: Any,
) : suspend (Any?, Any?) -> Unit {

    /**
     * Fixes kind at 2 and leaves context null, so invoke only ever reaches the emit branch.
     */
    constructor(transform: U2.u_2) : this(2, null, transform)

    /**
     * Callers pass 0 or 1: FlashWatcher passes 0 and FlashMonitor passes 1.
     */
    constructor(context: Context, pressed: MutableState<Boolean>, kind: Int) : this(kind, context, pressed)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?, value: Any?) {
        // Branches 0 and 1 run the same steps, so kind only separates press handling from
        // transform-and-emit.
        when (kind) {
            0 -> {
                val context = this.context as Context
                val pressed = target as MutableState<Boolean>
                val pressScope = receiver as N_2
                pressed.value = true
                PressFeedback.onPressStart(context)
                // pressed stays true for the whole suspension of e(). It is reset before released
                // is checked, so the UI unpresses whatever the outcome.
                val released = pressScope.e()
                pressed.value = false
                if (!released) {
                    PressFeedback.onPressCancel(context)
                }
            }
            1 -> {
                val context = this.context as Context
                val pressed = target as MutableState<Boolean>
                val pressScope = receiver as N_2
                pressed.value = true
                PressFeedback.onPressStart(context)
                val released = pressScope.e()
                pressed.value = false
                if (!released) {
                    PressFeedback.onPressCancel(context)
                }
            }
            else -> {
                // The unchecked cast assumes the caller supplies a FlowCollector as receiver.
                val collector = receiver as FlowCollector<Any?>
                val result = (target as U2.u_2).d(value)
                collector.emit(result)
            }
        }
    }
}
