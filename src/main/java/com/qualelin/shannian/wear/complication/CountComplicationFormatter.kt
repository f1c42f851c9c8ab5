/*
 * Turns a timestamp and two counts into the count complication's strings. The title is the weekday
 * label in the given time zone plus the day of the month, and the text is the total padded to two
 * digits.
 */
package com.qualelin.shannian.wear.complication

import java.util.Calendar
import java.util.TimeZone
import kotlin.math.max

object CountComplicationFormatter {
    fun format(
        timeMs: Long,
        memoCount: Int,
        pendingCount: Int,
        timeZone: TimeZone = TimeZone.getDefault()
    ): FormattedCountComplication {
        val calendar = Calendar.getInstance(timeZone).apply { timeInMillis = timeMs }
        val weekday = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            else -> "周日"
        }
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Negative counts are treated as zero, so 3 memos and -1 pending give a total of 3, shown
        // as "03". Totals above 99 print in full.
        val total = max(0, memoCount) + max(0, pendingCount)
        return FormattedCountComplication(
            title = "$weekday $day",
            text = "%02d 闪记".format(total),
            totalTodayCount = total
        )
    }
}
