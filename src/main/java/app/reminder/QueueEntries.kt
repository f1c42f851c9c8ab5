/*
 * Kotlin-side construction and copy, with named arguments, of the Java entry classes the queues
 * keep, and the outbox item reader that is the inverse of ReminderQueue.saveOutbox.
 */
package app.reminder

import com.qualelin.shannian.wear.model.RecordingSyncState
import com.qualelin.shannian.wear.model.WatchAudioEnvelope
import org.json.JSONObject

/** A new entry: no retries yet, due at once, no error. */
fun PendingSyncEntry(
    envelope: WatchAudioEnvelope,
    audioFilePath: String,
    state: SyncState,
    lifecycleState: RecordingSyncState
): PendingSyncEntry = PendingSyncEntry(envelope, audioFilePath, state, lifecycleState, 0, 0L, null)

fun PendingSyncEntry.copy(
    state: SyncState = this.state,
    lifecycleState: RecordingSyncState = this.lifecycleState,
    retryCount: Int = this.retryCount,
    nextRetryAtMs: Long = this.nextRetryAtMs,
    lastError: String? = this.lastError
): PendingSyncEntry =
    PendingSyncEntry(envelope, audioFilePath, state, lifecycleState, retryCount, nextRetryAtMs, lastError)

fun PendingReminderAction.copy(
    retryCount: Int = this.retryCount,
    nextRetryAtMs: Long = this.nextRetryAtMs,
    lastError: String? = this.lastError
): PendingReminderAction = PendingReminderAction(
    actionId, syncUuid, action, actionTimestampMs, targetEpochMs, retryCount, nextRetryAtMs, lastError
)

/**
 * Reads one outbox item; actionId, syncUuid and action are required (JSONException), an absent
 * target or error is null and negative retry fields become 0.
 */
fun fromJson(item: JSONObject): PendingReminderAction = PendingReminderAction(
    item.getString("actionId"),
    item.getString("syncUuid"),
    item.getString("action"),
    item.optLong("actionTimestampMs", 0L),
    if (item.has("targetEpochMs")) item.getLong("targetEpochMs") else null,
    item.optInt("retryCount", 0).coerceAtLeast(0),
    item.optLong("nextRetryAtMs", 0L).coerceAtLeast(0L),
    item.optString("lastError", "").ifEmpty { null }
)
