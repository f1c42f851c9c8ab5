/*
 * Like FlashCategoryCollector, passes t.y_2.b start, end and update callbacks that share
 * dragState, but with kind 1 for start and end.
 */
package app.wear.ui

import E.h0_2
import E.i0
import android.content.Context
import android.view.View
import app.recorder.SoundFeedback

class FlashListCollector(
    private val dragState: h0_2,
    private val items: List<*>,
    private val context: Context,
    private val view: View,
    private val soundFeedback: SoundFeedback,
    private val recomposeTrigger: i0,
) : suspend (f0.C_2) -> Unit {
    override suspend fun invoke(scope: f0.C_2) {
        t.y_2.b(
            scope,
            ResetStateInvoker(dragState, 1),
            ResetStateAction(dragState, 1),
            FlashCategoryDragHandler(items, context, view, soundFeedback, dragState, recomposeTrigger),
        )
    }
}
