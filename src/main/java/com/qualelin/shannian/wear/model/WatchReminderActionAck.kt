/*
 * Models a watch's acknowledgement of a reminder action and converts it to and from UTF-8 JSON
 * bytes. Decoding trims every field and uses "ok" when status is absent, so an ack that carries
 * only an actionId still counts as accepted.
 */
package com.qualelin.shannian.wear.model

import org.json.JSONObject
import java.nio.charset.StandardCharsets

data class WatchReminderActionAck(
    val actionId: String,
    val syncUuid: String = "",
    val status: String = "ok",
) {

    /**
     * Status matching is exact and case-sensitive, so "OK" or " applied" in memory is rejected. A
     * blank actionId always fails, whatever the status.
     */
    fun isAccepted(): Boolean =
        actionId.isNotEmpty() && (status == "ok" || status == "duplicate" || status == "applied")

    fun toJsonBytes(): ByteArray {
        val root = JSONObject()
        root.put("actionId", actionId)
        // An empty syncUuid is left out of the JSON, and decoding turns the missing key back into
        // "".
        if (syncUuid.isNotEmpty()) {
            root.put("syncUuid", syncUuid)
        }
        root.put("status", status)
        return root.toString().toByteArray(StandardCharsets.UTF_8)
    }

    companion object {

        fun fromJsonBytes(bytes: ByteArray): WatchReminderActionAck {
            val root = JSONObject(String(bytes, StandardCharsets.UTF_8))
            return WatchReminderActionAck(
                actionId = root.optString("actionId", "").trim(),
                syncUuid = root.optString("syncUuid", "").trim(),
                status = root.optString("status", "ok").trim(),
            )
        }
    }
}
