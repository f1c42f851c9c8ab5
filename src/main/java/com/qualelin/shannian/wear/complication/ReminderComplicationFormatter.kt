/*
 * Picks the earliest reminder that is not done and renders it as long and short complication
 * strings. When none remain, it returns the fixed empty-state strings instead. The time label
 * comes from reminderAtMs when that is positive, otherwise from an HH:MM found in friendlyTime,
 * otherwise from friendlyTime itself.
 */
package com.qualelin.shannian.wear.complication

import com.qualelin.shannian.wear.model.WatchReminderItem
import java.util.Calendar
import java.util.TimeZone

object ReminderComplicationFormatter {
    const val EMPTY_TITLE = "留声闪记"
    const val EMPTY_TEXT = "今日无待办 · 轻点闪录"
    const val EMPTY_SHORT_TITLE = "闪记"
    const val EMPTY_SHORT_TEXT = "无待办"

    fun format(
        upcoming: List<WatchReminderItem>,
        timeZone: TimeZone = TimeZone.getDefault()
    ): FormattedReminderComplication {
        // Done items are dropped before sorting, so a list holding only done items takes the empty
        // branch.
        val sorted = upcoming.filter { !it.isDone }.sortedBy { it.reminderAtMs }
        if (sorted.isEmpty()) {
            return FormattedReminderComplication(
                longTitle = EMPTY_TITLE,
                longText = EMPTY_TEXT,
                shortTitle = EMPTY_SHORT_TITLE,
                shortText = EMPTY_SHORT_TEXT,
                isEmpty = true
            )
        }

        val next = sorted.first()
        // Example: three open items with the first at 14:30 give moreCount 2, a long title ending
        // "14:30  +2" and short text "14:30 +2". With a single item the suffix is omitted.
        val moreCount = sorted.size - 1
        val hhmm = formatHourMinute(next, timeZone)
        val title = buildString {
            append("下条提醒 · ")
            append(hhmm)
            if (moreCount > 0) {
                append("  +")
                append(moreCount)
            }
        }
        // A blank title falls back to a fixed label. The short title keeps only the first six
        // characters of the body.
        val body = next.title.trim().ifEmpty { "语音提醒" }
        val shortHhmm = if (moreCount > 0) "$hhmm +$moreCount" else hhmm
        return FormattedReminderComplication(
            longTitle = title,
            longText = body,
            shortTitle = body.take(6),
            shortText = shortHhmm,
            isEmpty = false
        )
    }

    private fun formatHourMinute(item: WatchReminderItem, timeZone: TimeZone): String {
        // A positive timestamp is converted in the given time zone to zero-padded 24-hour time.
        if (item.reminderAtMs > 0L) {
            val calendar = Calendar.getInstance(timeZone).apply {
                timeInMillis = item.reminderAtMs
            }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            return "%02d:%02d".format(hour, minute)
        }
        val text = item.friendlyTime
        // The regex needs a two-digit hour from 00 to 23, so "at 19:05" yields "19:05". "9:05"
        // does not match, and the trimmed text is returned as it is.
        val match = HHMM_REGEX.find(text)
        val hhmm = match?.groupValues?.getOrNull(1)
        if (!hhmm.isNullOrBlank()) {
            val parts = hhmm.split(":")
            if (parts.size == 2) {
                val h = parts[0].toIntOrNull()
                val m = parts[1].toIntOrNull()
                if (h != null && m != null) {
                    return "%02d:%02d".format(h, m)
                }
            }
            return hhmm
        }
        // A blank friendlyTime falls back to a fixed label.
        return item.friendlyTime.trim().ifEmpty { "即将" }
    }

    private val HHMM_REGEX = Regex("(([01]\\d|2[0-3]):[0-5]\\d)")
}
