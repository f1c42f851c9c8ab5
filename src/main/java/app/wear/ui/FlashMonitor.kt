/*
 * Same as FlashWatcher except for kind 1. M0_2.d gets a kind-1 FlashKindLambda for pressed and a
 * kind-1 ActionRunner wrapping onTap.
 */
package app.wear.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import t.M0_2

class FlashMonitor(
    private val context: Context,
    private val pressed: MutableState<Boolean>,
    private val onTap: () -> Unit,
) : suspend (f0.C_2) -> Unit {
    override suspend fun invoke(scope: f0.C_2) {
        M0_2.d(
            scope,
            FlashKindLambda(context, pressed, 1),
            ActionRunner(1, onTap),
        )
    }
}
