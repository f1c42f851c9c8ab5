/*
 * Passes M0_2.d the scope, a kind-0 FlashKindLambda that sets pressed during each press, and a
 * kind-0 ActionRunner wrapping onTap.
 */
package app.wear.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import t.M0_2

class FlashWatcher(
    private val context: Context,
    private val pressed: MutableState<Boolean>,
    private val onTap: () -> Unit,
) : suspend (f0.C_2) -> Unit {
    override suspend fun invoke(scope: f0.C_2) {
        M0_2.d(
            scope,
            FlashKindLambda(context, pressed, 0),
            ActionRunner(0, onTap),
        )
    }
}
