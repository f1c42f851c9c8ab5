/*
 * Holds the count complication's title and text, and the clamped total they show.
 */
package com.qualelin.shannian.wear.complication

data class FormattedCountComplication(
    val title: String,
    val text: String,
    val totalTodayCount: Int
)
