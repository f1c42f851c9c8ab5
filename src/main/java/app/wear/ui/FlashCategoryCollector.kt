/*
 * A suspend function over an f0.C_2 scope that hands t.y_2.b three callbacks built around the same
 * dragState. The start and end callbacks get kind 0, and the update callback gets the context,
 * view, sound feedback, category and onCategoryFlash.
 */
package app.wear.ui

import E.h0_2
import android.content.Context
import android.view.View
import app.recorder.SoundFeedback
import com.qualelin.shannian.wear.model.FlashCategory

class FlashCategoryCollector(
    private val dragState: h0_2,
    private val context: Context,
    private val view: View,
    private val soundFeedback: SoundFeedback,
    private val onCategoryFlash: (FlashCategory) -> Unit,
    private val category: FlashCategory,
) : suspend (f0.C_2) -> Unit {
    override suspend fun invoke(scope: f0.C_2) {
        // The start and end callbacks differ from FlashListCollector's only in this 0 versus 1.
        t.y_2.b(
            scope,
            ResetStateInvoker(dragState, 0),
            ResetStateAction(dragState, 0),
            FlashCategoryDragHandler(context, view, soundFeedback, onCategoryFlash, category, dragState),
        )
    }
}
