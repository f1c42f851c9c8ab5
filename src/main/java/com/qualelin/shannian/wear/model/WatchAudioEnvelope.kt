/*
 * Describes one recorded audio clip: sync UUID, creation time, duration, category, codec, hash,
 * size and source. It goes out as a JSON string through toJsonString and comes back through
 * fromJsonString. Reading is lenient: only syncUuid and createdAtMs are required, and every other
 * field takes the same default as the constructor.
 */
package com.qualelin.shannian.wear.model

import org.json.JSONObject

data class WatchAudioEnvelope(
    val schemaVersion: Int = 1,
    val syncUuid: String,
    val createdAtMs: Long,
    val durationSec: Int,
    val category: FlashCategory,
    val categoryManual: Boolean,
    val audioCodec: String = "wav_pcm16_16k_mono",
    val audioSha256: String,
    val audioSizeBytes: Long,
    val sourceDevice: String = "galaxy_watch_wearos",
    val origin: String = "watch_app",
) {
    fun toJsonString(): String {
        val json = JSONObject().apply {
            put("schemaVersion", schemaVersion)
            put("syncUuid", syncUuid)
            put("createdAtMs", createdAtMs)
            put("durationSec", durationSec)
            put("category", category.code)
            // The manual flag is written as 1 or 0, and the parser treats any non-zero integer as
            // true.
            put("categoryManual", if (categoryManual) 1 else 0)
            put("audioCodec", audioCodec)
            put("audioSha256", audioSha256)
            put("audioSizeBytes", audioSizeBytes)
            put("sourceDevice", sourceDevice)
            put("origin", origin)
        }
        return json.toString()
    }

    companion object {
        fun fromJsonString(raw: String): WatchAudioEnvelope {
            val json = JSONObject(raw)
            // getString throws when the key is absent, and the require after it rejects a value
            // that is blank once trimmed.
            val syncUuid = json.getString("syncUuid").trim()
            require(syncUuid.isNotEmpty()) { "syncUuid must not be empty" }
            return WatchAudioEnvelope(
                schemaVersion = json.optInt("schemaVersion", 1),
                syncUuid = syncUuid,
                createdAtMs = json.getLong("createdAtMs"),
                durationSec = json.optInt("durationSec", 0).coerceAtLeast(0),
                category = FlashCategory.fromCode(json.optString("category", "memo")),
                categoryManual = json.optInt("categoryManual", 0) != 0,
                audioCodec = json.optString("audioCodec", "wav_pcm16_16k_mono"),
                audioSha256 = json.optString("audioSha256", ""),
                audioSizeBytes = json.optLong("audioSizeBytes", 0L).coerceAtLeast(0L),
                sourceDevice = json.optString("sourceDevice", "galaxy_watch_wearos"),
                origin = json.optString("origin", "watch_app"),
            )
        }
    }
}
