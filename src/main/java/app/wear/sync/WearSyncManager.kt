/*
 * Sends queued audio recordings and reminder actions from the watch to a paired phone over the
 * Wearable Data Layer. It also keeps a connection-state flow current and a WorkManager retry
 * scheduled. startSync launches syncPending on an IO scope. syncPending picks due entries from
 * PendingSyncQueue and ReminderQueue, finds a node, sends reminders as messages and audio files
 * through channels, records each outcome back into the queues, and refreshes tiles and
 * complications. Every run ends in scheduleSyncRetry, which enqueues WearSyncWorker at the
 * earliest retry time, while one mutex keeps sync runs from overlapping.
 */
package app.wear.sync

import androidx.wear.tiles.TileService
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.qualelin.shannian.wear.FlashMemoWearApp
import com.qualelin.shannian.wear.complication.ComplicationUpdateHelperKt.requestAllComplicationUpdates
import com.qualelin.shannian.wear.model.AudioChannelFraming
import com.qualelin.shannian.wear.model.DataLayerPaths
import com.qualelin.shannian.wear.model.WatchReminderAction
import com.qualelin.shannian.wear.sync.WearSyncWorker
import com.qualelin.shannian.wear.tile.FlashMemoTileService
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Wearable
import helper.WearNodeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import app.watch.state.WearProviderSource
import app.reminder.PendingSyncQueue
import app.reminder.SyncState as PendingSyncStatus
import app.reminder.ReminderQueue
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

class WearSyncManager(
    val app: FlashMemoWearApp,
    val pendingSyncStore: PendingSyncQueue,
    val reminderCacheStore: ReminderQueue,
    val settingsStore: WearProviderSource,
) {
    /**
     * SupervisorJob keeps one failed sync coroutine from cancelling the scope, so later startSync
     * calls still run.
     */
    val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Held for the whole of syncPending, so a second launch waits instead of sending the same
     * entries twice.
     */
    val syncMutex = Mutex()

    val nodeClient = WearNodeHelper(app)
    /**
     * Starts as CONNECTED_IDLE before any node lookup; only updateConnectionState and syncPending
     * change it.
     */
    val connectionState = MutableStateFlow(ConnectionState.CONNECTED_IDLE)
    val connectionStateFlow = connectionState.asStateFlow()

    init {
        // The pending queue asks this provider for an extra retry time when scheduling.
        synchronized(pendingSyncStore.lock) {
            // Installed under the queue's lock because scheduleSyncRetry reads it under the same
            // lock.
            pendingSyncStore.retryHintProvider = { reminderCacheStore.nextRetryAt() }
        }
    }

    fun startSync() { syncScope.launch { syncPending(forcePairingHello = false) } }
    /**
     * With force true, retry times are ignored and every entry not marked SYNCING is sent.
     */
    fun startSyncWithFlag(force: Boolean) { syncScope.launch { syncPending(forcePairingHello = force) } }

    fun requestTileUpdate() {
        // Failures from the tile updater are swallowed, so a tile refresh never aborts a sync run.
        runCatching {
            TileService.getUpdater(app).requestUpdate(FlashMemoTileService::class.java)
        }
    }

    // Prefers a nearby node advertising the capability, then falls back to the connected nodes.
    suspend fun findConnectedNodeId(): String? {
        // Any error from the capability lookup yields null, and the plain connected-node list is
        // tried next.
        val capabilityNodeId = runCatching {
            val capabilityClient = Wearable.getCapabilityClient(app)
                .getCapability(DataLayerPaths.CAPABILITY_PHONE, CapabilityClient.FILTER_REACHABLE)
                .await()
            capabilityClient.nodes.firstOrNull { it.isNearby }?.id
                ?: capabilityClient.nodes.firstOrNull()?.id
        }.getOrNull()
        if (capabilityNodeId != null) return capabilityNodeId
        return runCatching {
            val nodes = Wearable.getNodeClient(app).connectedNodes.await()
            nodes.firstOrNull { it.isNearby }?.id ?: nodes.firstOrNull()?.id
        }.getOrNull()
    }

    /**
     * Returns false instead of throwing, so callers can count failures without try blocks.
     */
    suspend fun sendMessage(nodeId: String, path: String, bytes: ByteArray): Boolean = runCatching { Wearable.getMessageClient(app).sendMessage(nodeId, path, bytes).await(); true }.getOrDefault(false)

    suspend fun sendCapPayload(path: String, bytes: ByteArray): Boolean {
        val nodeId = findConnectedNodeId() ?: return false
        return sendMessage(nodeId, path, bytes)
    }

    suspend fun updateConnectionState() {
        val nodeId = findConnectedNodeId()
        // The state depends only on whether either queue holds anything: empty queues give
        // CONNECTED_IDLE whether or not a node was found.
        val hasPending = pendingSyncStore.size() > 0 ||
            synchronized(reminderCacheStore.lock) { reminderCacheStore.pending.size } > 0
        val newState = when {
            nodeId != null && !hasPending -> ConnectionState.CONNECTED_IDLE
            hasPending -> ConnectionState.OFFLINE_QUEUED
            else -> ConnectionState.CONNECTED_IDLE
        }
        connectionState.value = newState
    }

    // Without force only entries whose retry time has come are sent; with force every idle entry is.
    suspend fun syncPending(forcePairingHello: Boolean): Boolean = syncMutex.withLock {
        // One timestamp serves both filters, so audio and reminder selection agree on what is due.
        val now = System.currentTimeMillis()
        val pending = if (forcePairingHello) {
            synchronized(pendingSyncStore.lock) { pendingSyncStore.entries.toList() }
                .filter { it.state != PendingSyncStatus.SYNCING }
        } else {
            pendingSyncStore.getDueEntries(now)
        }
        val reminderActions = if (forcePairingHello) {
            synchronized(reminderCacheStore.lock) { reminderCacheStore.pending.toList() }
        } else {
            synchronized(reminderCacheStore.lock) {
                reminderCacheStore.pending.filter { it.nextRetryAtMs <= now }
            }
        }
        // When nothing is due, the state is refreshed and the retry worker re-armed, so entries
        // that fall due later are still picked up.
        if (pending.isEmpty() && reminderActions.isEmpty()) {
            updateConnectionState()
            scheduleSyncRetry(System.currentTimeMillis())
            return@withLock true
        }
        val nodeId = findConnectedNodeId()
        // With no phone, every selected entry is recorded with a reason string and the worker is
        // re-armed; the queues' own times decide the next attempt.
        if (nodeId == null) {
            pending.forEach { entry -> pendingSyncStore.markFailed(entry.envelope.syncUuid, "手机未连接") }
            reminderActions.forEach { reminder -> reminderCacheStore.scheduleRetry(reminder.actionId, "手机未连接") }
            connectionState.value = ConnectionState.OFFLINE_QUEUED
            scheduleSyncRetry(System.currentTimeMillis())
            return@withLock false
        }
        connectionState.value = ConnectionState.SYNCING
        var allSent = true
        // Reminder actions go first, as small messages; any failed send makes the whole run return
        // false.
        reminderActions.forEach { reminder ->
            val payload = WatchReminderAction(reminder.syncUuid, reminder.action, reminder.actionTimestampMs, reminder.actionId, reminder.targetEpochMs).toJsonBytes()
            val sent = sendMessage(nodeId, "/flashmemo/reminder_action/v1", payload)
            if (sent) {
                reminderCacheStore.scheduleRetry(reminder.actionId, "等待手机确认回执")
            } else {
                reminderCacheStore.scheduleRetry(reminder.actionId, "蓝牙信道断开")
                allSent = false
            }
        }
        val channelClient = Wearable.getChannelClient(app)
        for (entry in pending) {
            val file = File(entry.audioFilePath)
            // A missing audio file can never be sent, so its entry is removed rather than retried.
            if (!file.exists()) {
                pendingSyncStore.removeEntry(entry.envelope.syncUuid)
                continue
            }
            // Marking SYNCING keeps this entry out of forced runs and out of retry scheduling
            // while its channel is open.
            pendingSyncStore.markSyncing(entry.envelope.syncUuid)
            val result = runCatching {
                val channel = channelClient.openChannel(nodeId, DataLayerPaths.CHANNEL_AUDIO_V1).await()
                try {
                    channelClient.getOutputStream(channel).await().use { output ->
                        FileInputStream(file).use { input ->
                            AudioChannelFraming.INSTANCE.writeFrame(output, entry.envelope, input)
                        }
                    }
                } finally {
                    // Closing is best effort and sits in finally, so the channel is released even
                    // when framing throws.
                    runCatching { channelClient.close(channel).await() }
                }
            }
            // A successful write also goes through markFailed, with a fixed reason string; the
            // failure path uses the exception message when there is one.
            if (result.isSuccess) {
                pendingSyncStore.markFailed(entry.envelope.syncUuid, "等待手机入库确认")
            } else {
                pendingSyncStore.markFailed(entry.envelope.syncUuid, result.exceptionOrNull()?.message ?: "蓝牙信道断开")
                allSent = false
            }
        }
        // Tiles and complications are refreshed after every run that reached a node, whether or
        // not the sends worked.
        requestTileUpdate()
        requestAllComplicationUpdates(app)
        val hasPending = pendingSyncStore.size() > 0 ||
            synchronized(reminderCacheStore.lock) { reminderCacheStore.pending.size } > 0
        // The state is idle only when every send worked and both queues are empty afterwards.
        val newState = if (allSent && !hasPending) ConnectionState.CONNECTED_IDLE else ConnectionState.OFFLINE_QUEUED
        connectionState.value = newState
        scheduleSyncRetry(System.currentTimeMillis())
        allSent
    }

    // Earliest retry time across reminders, the queue's retry hint and idle pending entries.
    fun scheduleSyncRetry(nowEpochMs: Long): Long? {
        // Starts from the reminder queue's time, then lowers it to the hint and to the
        // nextAttemptAtMs of any entry not marked SYNCING.
        var nextRetryAt: Long? = reminderCacheStore.nextRetryAt()
        synchronized(pendingSyncStore.lock) {
            // With the provider from init, the hint is the same reminder-queue time read a second
            // time.
            val hinted = pendingSyncStore.retryHintProvider?.invoke()
            val current = nextRetryAt
            if (hinted != null && (current == null || hinted < current)) {
                nextRetryAt = hinted
            }
            for (entry in pendingSyncStore.entries) {
                if (entry.state != PendingSyncStatus.SYNCING) {
                    val earliest = nextRetryAt
                    if (earliest == null || entry.nextRetryAtMs < earliest) {
                        nextRetryAt = entry.nextRetryAtMs
                    }
                }
            }
        }
        // Returns null when no time was found; no work is enqueued and any earlier request is left
        // in place.
        val retryAt = nextRetryAt ?: return null
        // Overdue times are clamped to one second, e.g. retryAt 8_000 and now 9_500 give
        // max(1_000, -1_500) = 1_000 ms.
        val delayMs = maxOf(1_000L, retryAt - nowEpochMs)
        val request = OneTimeWorkRequest.Builder(WearSyncWorker::class.java)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .build()
        // REPLACE under one fixed name keeps a single pending retry worker, and each call resets
        // its delay.
        WorkManager.getInstance(app).enqueueUniqueWork(
            "flashmemo_wear_audio_sync_retry",
            ExistingWorkPolicy.REPLACE,
            request,
        )
        // The returned delay is only informational; syncPending ignores it.
        return delayMs
    }
}
