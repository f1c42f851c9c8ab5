/*
 * Checks once for an error message. If one is present, it waits 1200 ms and then sets the message
 * to null, clearing whatever text is there by then.
 */
package app.wear.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FlashTextClearJob(
    private val errorMessage: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (errorMessage.value != null) {
            delay(1200L)
            errorMessage.value = null
        }
    }
}
