/*
 * Supplies the next-reminder complication in long-text and short-text forms. Each request takes
 * the reminder cache snapshot under its lock and passes its sorted upcoming items to
 * ReminderComplicationFormatter. It then builds a tap action whose target depends on whether
 * anything is pending: an empty result launches the quick-record action, otherwise the reminder
 * page opens. buildData maps the formatted strings onto the requested type, and the preview reuses
 * it with fixed strings and no tap action.
 */
package com.qualelin.shannian.wear.complication

import android.app.PendingIntent
import android.content.Intent
import androidx.wear.watchface.complications.data.ComplicationData
import androidx.wear.watchface.complications.data.ComplicationType
import androidx.wear.watchface.complications.data.LongTextComplicationData
import androidx.wear.watchface.complications.data.PlainComplicationText
import androidx.wear.watchface.complications.data.ShortTextComplicationData
import androidx.wear.watchface.complications.datasource.ComplicationRequest
import androidx.wear.watchface.complications.datasource.SuspendingComplicationDataSourceService
import com.qualelin.shannian.wear.FlashMemoWearApp
import com.qualelin.shannian.wear.MainActivity
import app.reminder.ReminderQueue

class FlashMemoReminderComplicationService : SuspendingComplicationDataSourceService() {
    override suspend fun onComplicationRequest(request: ComplicationRequest): ComplicationData? {
        val wearApp = FlashMemoWearApp.instanceOrNull
        // Without the app instance, a queue is opened directly on filesDir so the complication can
        // still render.
        val cache = wearApp?.reminderCacheStore
            ?: ReminderQueue(filesDir)

        val snapshot = synchronized(cache.lock) {
            cache.snapshotState.value
        }
        // The formatter itself drops done items and sorts again by reminderAtMs, so its result
        // does not depend on the order sortedUpcoming returns.
        val formatted = ReminderComplicationFormatter.format(
            upcoming = snapshot.sortedUpcoming()
        )
        // formatted.isEmpty chooses between the quick-record intent and the open-reminders intent.
        val tapAction = buildTapAction(formatted.isEmpty)
        return buildData(request.complicationType, formatted, tapAction)
    }

    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        val preview = FormattedReminderComplication(
            longTitle = "下条提醒 · 14:30  +2",
            longText = "产品评审与设计方案确认",
            shortTitle = "产品评审",
            shortText = "14:30 +2",
            isEmpty = false
        )
        return buildData(type, preview, tapAction = null)
    }

    private fun buildData(
        type: ComplicationType,
        complication: FormattedReminderComplication,
        tapAction: PendingIntent?
    ): ComplicationData? {
        // Both complication types share this description, built from the long title followed by
        // the long text.
        val description = PlainComplicationText.Builder(
            "${complication.longTitle} ${complication.longText}"
        ).build() // TalkBack/无障碍描述

        // LONG_TEXT uses the long title and text, and SHORT_TEXT uses the short ones; every other
        // type gets null.
        return when (type) {
            ComplicationType.LONG_TEXT -> {
                LongTextComplicationData.Builder(
                    PlainComplicationText.Builder(complication.longText).build(),
                    description
                ).apply {
                    setTitle(
                        PlainComplicationText.Builder(complication.longTitle).build()
                    )
                    if (tapAction != null) {
                        setTapAction(tapAction)
                    }
                }.build()
            }
            ComplicationType.SHORT_TEXT -> {
                ShortTextComplicationData.Builder(
                    PlainComplicationText.Builder(complication.shortText).build(),
                    description
                ).apply {
                    setTitle(
                        PlainComplicationText.Builder(complication.shortTitle).build()
                    )
                    if (tapAction != null) {
                        setTapAction(tapAction)
                    }
                }.build()
            }
            else -> null
        }
    }

    private fun buildTapAction(isEmptyState: Boolean): PendingIntent {
        // The empty state sets the quick-record action both as the intent action and as the
        // flashmemo_action extra. It also sets flashmemo_auto_record to true and tags the origin
        // as the empty reminder complication.
        val intent = if (isEmptyState) {
            Intent(this, MainActivity::class.java).apply {
                action = "com.qualelin.shannian.wear.action.QUICK_RECORD"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("flashmemo_action", "com.qualelin.shannian.wear.action.QUICK_RECORD")
                putExtra("flashmemo_auto_record", true)
                putExtra("flashmemo_origin", "watch_face_reminder_empty")
            }
        } else {
            // When reminders are pending, the intent instead requests page 1 with the reminder
            // complication's origin tag.
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("flashmemo_open_page", 1)
                putExtra("flashmemo_origin", "watch_face_reminder_complication")
            }
        }

        // Each state uses its own request code. PendingIntent matching ignores extras, so with a
        // shared code FLAG_UPDATE_CURRENT would let one state's extras overwrite the other's.
        return PendingIntent.getActivity(
            this,
            if (isEmptyState) REQUEST_CODE_REMINDER_EMPTY else REQUEST_CODE_REMINDER_OPEN,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val REQUEST_CODE_REMINDER_OPEN = 41172
        private const val REQUEST_CODE_REMINDER_EMPTY = 41173
    }
}
