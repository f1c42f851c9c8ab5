/*
 * Supplies the short-text watch face complication that shows today's memo count plus the
 * pending-sync count. On each request it reads todayMemoCount from the reminder cache snapshot and
 * the size of the pending-sync queue, then formats them with CountComplicationFormatter. It
 * attaches a tap action that opens MainActivity. The preview path feeds fixed values through the
 * same buildShortText without a tap action.
 */
package com.qualelin.shannian.wear.complication

import android.app.PendingIntent
import android.content.Intent
import androidx.wear.watchface.complications.data.ComplicationData
import androidx.wear.watchface.complications.data.ComplicationType
import androidx.wear.watchface.complications.data.PlainComplicationText
import androidx.wear.watchface.complications.data.ShortTextComplicationData
import androidx.wear.watchface.complications.datasource.ComplicationRequest
import androidx.wear.watchface.complications.datasource.SuspendingComplicationDataSourceService
import com.qualelin.shannian.wear.FlashMemoWearApp
import com.qualelin.shannian.wear.MainActivity
import app.reminder.PendingSyncQueue
import app.reminder.ReminderQueue

class FlashMemoCountComplicationService : SuspendingComplicationDataSourceService() {
    override suspend fun onComplicationRequest(request: ComplicationRequest): ComplicationData? {
        // Only SHORT_TEXT is built; any other requested type gets null.
        if (request.complicationType != ComplicationType.SHORT_TEXT) {
            return null
        }
        val wearApp = FlashMemoWearApp.instanceOrNull
        // When the app instance is not available, a queue is opened directly on filesDir so the
        // complication still has data to show.
        val queue = wearApp?.reminderCacheStore ?: ReminderQueue(filesDir)
        // The snapshot value is read inside synchronized(queue.lock), and only its todayMemoCount
        // is used.
        val todayCount = synchronized(queue.lock) { queue.snapshotState.value }.todayMemoCount
        val pendingCount = wearApp?.pendingSyncStore?.size() ?: PendingSyncQueue(filesDir).size()
        val formatted = CountComplicationFormatter.format(
            timeMs = System.currentTimeMillis(),
            memoCount = todayCount,
            pendingCount = pendingCount
        )
        val openIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // This asks for page 0, where the reminder complication asks for page 1. The origin
            // string marks this complication as the source of the launch.
            putExtra("flashmemo_open_page", 0)
            putExtra("flashmemo_origin", "watch_face_count_complication")
        }
        // PendingIntent matching ignores extras, so this complication has its own request code and
        // keeps its intent apart from the reminder complication's. FLAG_UPDATE_CURRENT refreshes
        // the extras, and a mutability flag is required from Android 12.
        val tapAction = PendingIntent.getActivity(
            this,
            REQUEST_CODE_COUNT_COMPLICATION,
            openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return buildShortText(formatted, tapAction)
    }

    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        if (type != ComplicationType.SHORT_TEXT) return null
        return buildShortText(
            FormattedCountComplication(
                title = "周三 25",
                text = "06 闪记",
                totalTodayCount = 6
            ),
            null
        )
    }

    private fun buildShortText(
        complication: FormattedCountComplication,
        tapAction: PendingIntent?
    ): ComplicationData {
        // The main text is the count text alone. Title and text joined with a space form the
        // content description, for example the weekday and day followed by the padded count.
        val full = "${complication.title} ${complication.text}"
        return ShortTextComplicationData.Builder(
            PlainComplicationText.Builder(complication.text).build(),
            PlainComplicationText.Builder(full).build()
        ).apply {
            setTitle(PlainComplicationText.Builder(complication.title).build())
            if (tapAction != null) {
                setTapAction(tapAction)
            }
        }.build()
    }

    companion object {
        private const val REQUEST_CODE_COUNT_COMPLICATION = 41174
    }
}
