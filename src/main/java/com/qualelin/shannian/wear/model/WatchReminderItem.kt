/*
 * Maps one reminder to and from a JSONObject. The category is stored as its code and rebuilt
 * through FlashCategory.fromCode, with "memo" read when the key is absent.
 */
package com.qualelin.shannian.wear.model

import org.json.JSONObject

data class WatchReminderItem(
    val syncUuid: String,
    val title: String,
    val category: FlashCategory,
    val reminderAtMs: Long,
    val friendlyTime: String,
    val isDone: Boolean = false,
) {

    fun toJsonObject(): JSONObject = JSONObject().apply {
        put("syncUuid", syncUuid)
        put("title", title)
        put("category", category.code)
        put("reminderAtMs", reminderAtMs)
        put("friendlyTime", friendlyTime)
        put("isDone", isDone)
    }

    companion object {

        /**
         * Only syncUuid is required: getString throws JSONException when it is missing. Other
         * fields fall back to "", 0 or false, and the strings are trimmed.
         */
        fun fromJsonObject(obj: JSONObject): WatchReminderItem {
            return WatchReminderItem(
                syncUuid = obj.getString("syncUuid").trim(),
                title = obj.optString("title", "").trim(),
                category = FlashCategory.fromCode(obj.optString("category", "memo")),
                reminderAtMs = obj.optLong("reminderAtMs", 0L),
                friendlyTime = obj.optString("friendlyTime", "").trim(),
                isDone = obj.optBoolean("isDone", false),
            )
        }
    }
}
