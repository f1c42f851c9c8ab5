/*
 * Opens a note on the connected phone, then reports an "open_phone" reminder action for it.
 */
package app.wear.sync

import kotlinx.coroutines.CoroutineScope
import com.qualelin.shannian.wear.model.WatchReminderAction

/** Opens [noteId] through a deep link and sends an "open_phone" reminder action. */
class OpenNoteReminderAction(val noteId: String, val repository: WearSyncManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deepLink = android.content.Intent(android.content.Intent.ACTION_VIEW)
            .addCategory(android.content.Intent.CATEGORY_BROWSABLE)
            .setData(android.net.Uri.parse("zhaixing://note/$noteId"))
        // If launching the deep link throws, runCatching swallows the error, so the reminder
        // action below is still sent.
        runCatching {
            K2.a_2.m(A1.a_2(0, deepLink, repository.nodeClient))
        }
        // The action is stamped with the current wall-clock time in milliseconds.
        val action = WatchReminderAction.create(noteId, "open_phone", System.currentTimeMillis())
        repository.sendCapPayload("/flashmemo/reminder_action/v1", action.toJsonBytes())
    }
}
