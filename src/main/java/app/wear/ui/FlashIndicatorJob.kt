/*
 * Holds locked at true for 2200 ms when a timer was supplied. Only the timer's presence is
 * checked, never its value.
 */
package app.wear.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FlashIndicatorJob(
    private val timer: Long?,
    private val locked: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (timer != null) {
            locked.value = true
            delay(2200L)
            locked.value = false
        }
    }
}
