/*
 * Runs one sharing command, chosen by its ordinal: it either collects source into target, does
 * nothing, or sets target directly to newValue.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Applies one sharing command: ordinal 0 collects [source] into [target], ordinal 2 sets [target] to [newValue]. */
class FloatStateUpdater(
    val source: Flow<Float?>,
    val target: MutableStateFlow<Float?>,
    val newValue: Float?,
) : suspend (U2.D_2) -> Unit {
    override suspend fun invoke(kind: U2.D_2) {
        when (kind.ordinal) {
            // Suspends until source completes, copying each value into target.
            0 -> source.collect(target)
            1 -> {}
            2 -> {
                if ((newValue as Any?) === U2.B_2.a_3) { target.resetReplayCache(); throw NullPointerException() }
                target.value = newValue
            }
        }
    }
}
