/*
 * Implements a flow collector that picks one of three behaviours by kind. Kind 0 behaves like
 * dropWhile: values are dropped while the suspend predicate in transform returns true, then the
 * first failing value and everything after it are passed to collector. Kind 1 hands each value,
 * along with the context in state, to V2.c_2.a. Any other kind writes a Boolean into the
 * MutableState held in state.
 */
package app.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Flow collector whose behaviour is chosen by [kind]. */
class GatedFlowCollector(
    val state: Any?,
    val collector: Any?,
    val transform: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 1 collector, with the coroutine context stored as state.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, W2.a_2.m(context), V2.F_2(downstream, null), 1)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val s = state as Ref.BooleanRef
                // Once the shared flag is set, every later value goes straight downstream and the
                // predicate is never called again.
                if (s.element) { (collector as FlowCollector<Any?>).emit(value); return }
                val keep = (transform as suspend (Any?) -> Any?).invoke(value) as Boolean
                // Example: if the predicate returns true, true, false for a, b, c, then a and b
                // are dropped and c and all later values are emitted.
                if (!keep) { s.element = true; (collector as FlowCollector<Any?>).emit(value) }
            }
            1 -> V2.c_2.a(state as CoroutineContext, value, collector, transform as V2.F_2)
            else -> {
                // Values must be Boolean here. A false value stores false without calling the
                // function; a true value stores the function's result for u.b() and u.d.value.
                val reachable = value as Boolean
                val u = collector as r.U_2
                (state as MutableState<Boolean>).value = if (reachable) {
                    ((transform as State<*>).value as (Any?, Any?) -> Any?).invoke(u.b(), u.d.value) as Boolean
                } else false
            }
        }
    }
}
