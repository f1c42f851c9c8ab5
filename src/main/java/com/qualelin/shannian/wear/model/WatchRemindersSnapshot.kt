/*
 * Holds a revisioned reminder snapshot carried as a JSON string. toJsonString writes each item
 * through WatchReminderItem.toJsonObject, and fromJsonString reads the same layout. Reading is
 * tolerant: blank ack ids and unusable reminder entries are dropped, reminders are re-sorted by
 * time, and counts and times are clamped to be non-negative.
 */
package com.qualelin.shannian.wear.model

import org.json.JSONArray
import org.json.JSONObject

data class WatchRemindersSnapshot(
    val snapshotRev: Long = 0L,
    val generatedAtMs: Long = 0L,
    val ackSyncUuids: List<String> = emptyList(),
    val reminders: List<WatchReminderItem> = emptyList(),
    val todayMemoCount: Int = 0,
    val lastSyncTimeMs: Long = 0L,
) {

    /**
     * Drops done items and sorts by reminderAtMs in ascending order. sortedBy is stable, so items
     * with equal times keep their list order.
     */
    fun sortedUpcoming(): List<WatchReminderItem> =
        reminders
            .filter { !it.isDone }
            .sortedBy { it.reminderAtMs }

    fun toJsonString(): String {
        val ackArray = JSONArray()
        ackSyncUuids.forEach { ackArray.put(it) }

        val reminderArray = JSONArray()
        reminders.forEach { reminderArray.put(it.toJsonObject()) }

        return JSONObject().apply {
            put("snapshotRev", snapshotRev)
            put("generatedAtMs", generatedAtMs)
            put("ackSyncUuids", ackArray)
            put("reminders", reminderArray)
            // Negative counts and times are written as 0, which matches the clamping applied on
            // read.
            put("todayMemoCount", todayMemoCount.coerceAtLeast(0))
            put("lastSyncTimeMs", lastSyncTimeMs.coerceAtLeast(0L))
        }.toString()
    }

    companion object {

        /**
         * A malformed raw string makes the JSONObject constructor throw, so nothing is returned.
         */
        fun fromJsonString(raw: String): WatchRemindersSnapshot {
            val root = JSONObject(raw)
            val ackUuids = mutableListOf<String>()
            root.optJSONArray("ackSyncUuids")?.let { array ->
                for (index in 0 until array.length()) {
                    val uuid = array.optString(index, "").trim()
                    if (uuid.isNotEmpty()) {
                        ackUuids.add(uuid)
                    }
                }
            }

            val reminders = mutableListOf<WatchReminderItem>()
            root.optJSONArray("reminders")?.let { array ->
                for (index in 0 until array.length()) {
                    // Entries that are not JSON objects, such as a bare string, are skipped
                    // instead of failing the whole parse.
                    val item = array.optJSONObject(index) ?: continue
                    // This check runs before fromJsonObject so its getString cannot throw. A
                    // whitespace-only syncUuid is skipped as well.
                    if (item.optString("syncUuid", "").trim().isNotEmpty()) {
                        reminders.add(WatchReminderItem.fromJsonObject(item))
                    }
                }
            }

            // 优先读取 lastSyncTimeMs，其次 lastSyncedAtMs，都没有时取 generatedAtMs
            val generatedAtMs = root.optLong("generatedAtMs", 0L).coerceAtLeast(0L)
            // Worked case: {"lastSyncTimeMs": null, "lastSyncedAtMs": 500} gives 500, because
            // isNull rules out the null key. If neither key is present, generatedAtMs is used. A
            // value of -3 becomes 0.
            val lastSyncTimeMs = when {
                root.has("lastSyncTimeMs") && !root.isNull("lastSyncTimeMs") ->
                    root.optLong("lastSyncTimeMs", 0L).coerceAtLeast(0L)
                root.has("lastSyncedAtMs") && !root.isNull("lastSyncedAtMs") ->
                    root.optLong("lastSyncedAtMs", 0L).coerceAtLeast(0L)
                else -> generatedAtMs
            }

            return WatchRemindersSnapshot(
                snapshotRev = root.optLong("snapshotRev", 0L),
                generatedAtMs = generatedAtMs,
                ackSyncUuids = ackUuids,
                reminders = reminders.sortedBy { it.reminderAtMs },
                todayMemoCount = root.optInt("todayMemoCount", 0).coerceAtLeast(0),
                lastSyncTimeMs = lastSyncTimeMs,
            )
        }
    }
}
