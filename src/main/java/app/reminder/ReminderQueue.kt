/*
 * Keeps an on-disk outbox of pending watch reminder actions (complete or 15-minute snooze) next to
 * the latest reminders snapshot, and exposes the snapshot as a StateFlow. Both files are read once
 * in init; after that, each change rewrites the matching file and then publishes the new value.
 * Callers queue actions with enqueueAction, push them back with scheduleRetry when a send fails,
 * and drop them with removeAction once sent. When applySnapshot receives a snapshot, it overlays
 * any actions still queued, so the UI keeps showing local changes the snapshot does not yet
 * include. All changes to the queue and snapshot happen under one lock.
 */
package app.reminder

import app.work.storage.writeTextFile
import com.qualelin.shannian.wear.model.WatchReminderItem
import com.qualelin.shannian.wear.model.WatchRemindersSnapshot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class ReminderQueue(baseDir: File) {

    private val clock: () -> Long = { System.currentTimeMillis() }
    private val snapshotFile = File(baseDir, "reminders_snapshot.json")
    private val outboxFile = File(baseDir, "reminder_action_outbox.json")
    /**
     * Guards pending, the snapshot state and both file writes, so the queue list and its saved
     * JSON stay in step.
     */
    @JvmField val lock = Any()

    val snapshotState = MutableStateFlow(WatchRemindersSnapshot())
    /**
     * The live outbox in insertion order; saveOutbox persists it after every change.
     */
    val pending = ArrayList<PendingReminderAction>()
    val snapshotFlow: StateFlow<WatchRemindersSnapshot> = snapshotState.asStateFlow()
    private val outboxState: MutableStateFlow<List<PendingReminderAction>> =
        MutableStateFlow(emptyList())

    init {
        outboxState.asStateFlow()
        pending.clear()
        if (!outboxFile.isFile) {
            outboxState.value = emptyList()
        } else {
            // A failure in the outer block (unreadable file, bad JSON array) keeps any entries
            // added before it, while the inner runCatching drops only the bad entry; for a
            // duplicate actionId the first entry wins.
            runCatching {
                val arr = JSONArray(outboxFile.readText(Charsets.UTF_8))
                for (i in 0 until arr.length()) {
                    val item =
                        arr.optJSONObject(i) ?: continue
                    runCatching {
                        fromJson(item)
                    }.getOrNull()
                        ?.let { action ->
                            if (pending.none { it.actionId == action.actionId }) {
                                pending.add(action)
                            }
                        }
                }
            }
            outboxState.value = pending.toList()
        }

        val flow = snapshotState
        if (!snapshotFile.isFile) {
            flow.value = WatchRemindersSnapshot()
        } else {
            // A missing or corrupt snapshot file starts the queue from an empty default snapshot
            // instead of failing construction.
            flow.value = runCatching {
                WatchRemindersSnapshot
                    .fromJsonString(snapshotFile.readText(Charsets.UTF_8))
            }.getOrDefault(WatchRemindersSnapshot())
        }
    }

    /**
     * New actions get retryCount 0 and nextRetryAtMs 0, so nextRetryAt reports them as due
     * at once; a snooze at 1_000_000 targets 1_900_000 unless a target is given.
     */
    fun enqueueAction(
        syncUuid: String,
        action: String,
        timestampMs: Long,
        // snoozes default to 15 minutes after the action
        targetEpochMs: Long? = if (action == "snooze_15m") timestampMs + 900_000L else null
    ) {
        val actionId = UUID.randomUUID().toString().lowercase(Locale.ROOT)
        synchronized(lock) {
            if (pending.any { it.actionId == actionId }) return
            pending.add(
                PendingReminderAction(
                    actionId,
                    syncUuid,
                    action,
                    timestampMs,
                    targetEpochMs,
                    0,
                    0L,
                    null
                )
            )
            saveOutbox()
        }
    }

    /**
     * Unknown ids are ignored; the backoff index is the count before the increment, clamped to
     * 0..3, so the first retry uses entry 0 and every retry from the fourth on uses entry 3.
     */
    fun scheduleRetry(actionId: String, error: String?) {
        val currentTime = clock()
        synchronized(lock) {
            val index = pending.indexOfFirst { it.actionId == actionId }
            if (index < 0) return
            val current = pending[index]
            val nextRetryCount = current.retryCount + 1
            val backoff = PendingSyncQueue.RETRY_BACKOFF_MS[
                current.retryCount.coerceIn(0, 3)
            ]
            pending[index] = current.copy(
                retryCount = nextRetryCount,
                nextRetryAtMs = currentTime + backoff,
                lastError = error
            )
            saveOutbox()
        }
    }

    fun removeAction(actionId: String): Boolean {
        val normalized = actionId.trim()
        // A blank id returns false without taking the lock or touching the file.
        if (normalized.isEmpty()) return false
        return synchronized(lock) {
            val index = pending.indexOfFirst { it.actionId == normalized }
            if (index < 0) {
                false
            } else {
                pending.removeAt(index)
                saveOutbox()
                true
            }
        }
    }

    /**
     * Null means the outbox is empty; 0 means some action has not been attempted yet.
     */
    fun nextRetryAt(): Long? = synchronized(lock) {
        pending.minOfOrNull { it.nextRetryAtMs }
    }

    fun applySnapshot(incoming: WatchRemindersSnapshot): Boolean {
        synchronized(lock) {
            val current = snapshotState.value
            // Only a positive revision is checked and an equal one passes: with current rev 5, rev
            // 4 is rejected while rev 0 or 5 is accepted.
            if (incoming.snapshotRev > 0L) {
                if (incoming.snapshotRev < current.snapshotRev) return false
            }
            // Sync time prefers the snapshot's own sync time, then its generation time, then the
            // local clock.
            val syncTimeMs = when {
                incoming.lastSyncTimeMs > 0L -> incoming.lastSyncTimeMs
                incoming.generatedAtMs > 0L -> incoming.generatedAtMs
                else -> clock()
            }
            // Queued actions are overlaid before sorting by reminder time, and a negative memo
            // count is clamped to zero.
            val updated = incoming.copy(
                reminders = applyPendingActions(incoming.reminders, incoming.generatedAtMs)
                    .sortedBy { it.reminderAtMs },
                todayMemoCount = incoming.todayMemoCount.coerceAtLeast(0),
                lastSyncTimeMs = syncTimeMs
            )
            saveSnapshot(updated)
            return true
        }
    }

    /**
     * Actions are applied in queue order, so a later action sees the result of earlier ones;
     * action strings other than the two handled leave items unchanged.
     */
    private fun applyPendingActions(
        source: List<WatchReminderItem>,
        snapshotGeneratedAtMs: Long
    ): List<WatchReminderItem> {
        if (pending.isEmpty()) return source
        var items = source
        pending.forEach { action ->
            if (snapshotGeneratedAtMs > 0L && action.actionTimestampMs <= snapshotGeneratedAtMs) {
                return@forEach
            }
            when (action.action) {
                "complete" -> {
                    items = items.map {
                        if (it.syncUuid == action.syncUuid) {
                            it.copy(isDone = true)
                        } else {
                            it
                        }
                    }
                }

                "snooze_15m" -> {
                    // falls back to 15 minutes after the action
                    val target = action.targetEpochMs
                        ?: (action.actionTimestampMs + 900_000L)
                    items = items.map {
                        // Completed reminders are never snoozed, including ones just marked done
                        // by an earlier complete action.
                        if (it.syncUuid == action.syncUuid && !it.isDone) {
                            // A snooze never moves a reminder earlier: a reminder at 10:30 with a
                            // 10:15 target stays at 10:30.
                            val nextReminderAt = maxOf(it.reminderAtMs, target)
                            it.copy(
                                reminderAtMs = nextReminderAt,
                                friendlyTime = formatTimeLabel(nextReminderAt, action.actionTimestampMs)
                            )
                        } else {
                            it
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Calendar.getInstance uses the default time zone and locale; a timestamp on the same year and
     * day-of-year as the reference gets the prefixed label, otherwise a bare HH:mm.
     */
    private fun formatTimeLabel(timestampMs: Long, referenceMs: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = timestampMs }
        val reference = Calendar.getInstance().apply { timeInMillis = referenceMs }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return when {
            calendar.get(Calendar.YEAR) == reference.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == reference.get(Calendar.DAY_OF_YEAR) ->
                "今天 %02d:%02d".format(hour, minute)

            else -> "%02d:%02d".format(hour, minute)
        }
    }

    private fun saveSnapshot(snapshot: WatchRemindersSnapshot) {
        // The file is written before the flow updates, so collectors only see snapshots that have
        // already been saved.
        writeTextFile(snapshotFile, snapshot.toJsonString())
        snapshotState.value = snapshot
    }

    /**
     * Called only with the lock held; null targetEpochMs and lastError are left out of the JSON
     * rather than written as null.
     */
    private fun saveOutbox() {
        val arr = JSONArray()
        pending.forEach { action ->
            arr.put(JSONObject().apply {
                put("actionId", action.actionId)
                put("syncUuid", action.syncUuid)
                put("action", action.action)
                put("actionTimestampMs", action.actionTimestampMs)
                action.targetEpochMs?.let { put("targetEpochMs", it) }
                put("retryCount", action.retryCount)
                put("nextRetryAtMs", action.nextRetryAtMs)
                action.lastError?.let { put("lastError", it) }
            })
        }
        writeTextFile(outboxFile, arr.toString())
        // A copy is published so later changes to pending do not alter a list collectors already
        // hold.
        outboxState.value = pending.toList()
    }
}
