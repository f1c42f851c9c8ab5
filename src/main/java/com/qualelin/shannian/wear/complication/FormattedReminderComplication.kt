/*
 * Holds the reminder complication's long and short strings, and whether no open reminder remained.
 */
package com.qualelin.shannian.wear.complication

data class FormattedReminderComplication(
    val longTitle: String,
    val longText: String,
    val shortTitle: String,
    val shortText: String,
    val isEmpty: Boolean
)
