/*
 * Holds the reply to an audio upload, keyed by sync UUID, with a status and an optional diary id.
 * It converts to and from UTF-8 JSON bytes.
 */
package com.qualelin.shannian.wear.model

import org.json.JSONObject

data class WatchAudioAck(
    val syncUuid: String,
    val status: String,
    val diaryId: Long? = null,
) {
    /**
     * Both a fresh import and a duplicate count as accepted.
     */
    val isAccepted: Boolean
        get() = status == "imported" || status == "duplicate"

    fun toJsonBytes(): ByteArray {
        val json = JSONObject().apply {
            put("syncUuid", syncUuid)
            put("status", status)
            // The diaryId key is left out when there is no id.
            if (diaryId != null) {
                put("diaryId", diaryId)
            }
        }
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        fun fromJsonBytes(bytes: ByteArray): WatchAudioAck {
            val json = JSONObject(String(bytes, Charsets.UTF_8))
            return WatchAudioAck(
                syncUuid = json.getString("syncUuid").trim(),
                status = json.optString("status", "imported").trim(),
                diaryId = if (json.has("diaryId") && !json.isNull("diaryId")) {
                    json.optLong("diaryId")
                } else {
                    null
                },
            )
        }
    }
}
