/*
 * Records a user's response to a reminder (complete, snooze 15 minutes or open on phone), with the
 * time it happened and, for snoozes, a target time. Build instances with create so the timestamp,
 * a lowercase random action id and the snooze target get filled in. They travel as UTF-8 JSON
 * bytes through toJsonBytes and fromJsonBytes.
 */
package com.qualelin.shannian.wear.model

import org.json.JSONObject
import java.util.UUID

data class WatchReminderAction(
    val syncUuid: String,
    val action: String,
    val actedAtMs: Long,
    val actionId: String = "",
    val targetEpochMs: Long? = null,
) {
    /**
     * Alias for actedAtMs, matching the second JSON key written below.
     */
    val actionTimestampMs: Long
        get() = actedAtMs

    fun toJsonBytes(): ByteArray {
        val json = JSONObject().apply {
            // An empty actionId is omitted from the JSON rather than written as a key.
            if (actionId.isNotEmpty()) {
                put("actionId", actionId)
            }
            put("syncUuid", syncUuid)
            put("action", action)
            put("actedAtMs", actedAtMs)
            // The same time is written under both keys, and the parser prefers actionTimestampMs.
            put("actionTimestampMs", actedAtMs)
            targetEpochMs?.let { put("targetEpochMs", it) }
        }
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        const val ACTION_COMPLETE = "complete"
        const val ACTION_SNOOZE_15M = "snooze_15m"
        const val ACTION_OPEN_PHONE = "open_phone"
        /**
         * 15 minutes equals 900,000 ms.
         */
        const val SNOOZE_15M_MS = 15 * 60 * 1000L

        fun create(
            syncUuid: String,
            action: String,
            actionTimestampMs: Long = System.currentTimeMillis(),
            actionId: String = UUID.randomUUID().toString().lowercase(),
            targetEpochMs: Long? = when (action) {
                // This default reads the actionTimestampMs parameter: a snooze at 1,000,000 ms
                // targets 1,900,000 ms. Other actions get null unless a target is passed in.
                ACTION_SNOOZE_15M -> actionTimestampMs + SNOOZE_15M_MS
                else -> null
            },
        ): WatchReminderAction = WatchReminderAction(
            syncUuid = syncUuid,
            action = action,
            actedAtMs = actionTimestampMs,
            actionId = actionId,
            targetEpochMs = targetEpochMs,
        )

        fun fromJsonBytes(bytes: ByteArray): WatchReminderAction {
            val json = JSONObject(String(bytes, Charsets.UTF_8))
            val actedAt = if (json.has("actionTimestampMs") && !json.isNull("actionTimestampMs")) {
                // If actionTimestampMs is present but not numeric, optLong falls back to
                // actedAtMs, and then to 0.
                json.optLong("actionTimestampMs", json.optLong("actedAtMs", 0L))
            } else {
                json.optLong("actedAtMs", 0L)
            }
            val targetEpochMs = if (json.has("targetEpochMs") && !json.isNull("targetEpochMs")) {
                // A target of zero or less is treated as absent.
                json.optLong("targetEpochMs", 0L).takeIf { it > 0L }
            } else {
                null
            }
            return WatchReminderAction(
                syncUuid = json.getString("syncUuid").trim(),
                action = json.getString("action").trim(),
                actedAtMs = actedAt,
                actionId = json.optString("actionId", "").trim(),
                targetEpochMs = targetEpochMs,
            )
        }
    }
}
