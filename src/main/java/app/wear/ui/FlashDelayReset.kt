/*
 * Waits 2200 ms and then calls onDismiss, but only when the state holds a status or error message.
 * Otherwise it returns at once.
 */
package app.wear.ui

import app.recorder.RecordingUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FlashDelayReset(
    private val state: RecordingUiState,
    private val onDismiss: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.lastSavedMessage != null || state.errorMessage != null) {
            delay(2200L)
            onDismiss()
        }
    }
}
