/*
 * Reads reminder snapshots from the Wear data layer path and saves each one. While doing so it
 * removes any acknowledgement uuids the snapshot lists from the local ack store. Afterwards the
 * ack listener is told only if something was removed, while tile and complication updates are
 * always requested. The whole sequence runs inside runCatching, so any failure silently skips
 * every remaining step, including those updates.
 */
package app.wear.sync

import kotlinx.coroutines.CoroutineScope
import com.qualelin.shannian.wear.complication.ComplicationUpdateHelperKt.requestAllComplicationUpdates
import com.qualelin.shannian.wear.model.DataLayerPaths
import com.qualelin.shannian.wear.model.WatchRemindersSnapshot

/** Reads the reminder snapshots from the Wear data layer and stores them. */
class ReminderSnapshotSync(val repository: WearSyncManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val client = s2.v_2(repository.app, b2.d_2.c)
            val uri = android.net.Uri.Builder().scheme("wear").path("/flashmemo/reminders/v1").build()
            if (uri == null) throw IllegalArgumentException("uri must not be null")
            val request = s2.u_2(client.h, uri, 0)
            client.h.a(request)
            val pending = e2.i_2.f(request, i1.p_2(16, false))
            val buffer = O1.f_2.e(pending) as r2.h_2
            var needsTile = false
            try {
                val items = d2.a_2(buffer)
                for (item in items) {
                    val payload = r.c0_2(item as r2.f_2)
                    val jsonBytes = payload.e as r2.i_2
                    // Items without a JSON payload are skipped.
                    val json = jsonBytes.a(DataLayerPaths.DATA_KEY_REMINDERS_JSON) ?: continue
                    val snapshot = WatchRemindersSnapshot.fromJsonString(json)
                    if (snapshot.ackSyncUuids.isNotEmpty()) {
                        // The return value is used as a count of removed entries. For example, if
                        // the snapshot lists 3 uuids and 1 of them is stored, the result is 1 and
                        // needsTile becomes true.
                        val serverAcks = repository.pendingSyncStore.removeBySyncUuids(snapshot.ackSyncUuids)
                        if (serverAcks > 0) needsTile = true
                    }
                    repository.reminderCacheStore.applySnapshot(snapshot)
                }
            } finally {
                // The buffer is released even if parsing or saving throws partway through.
                buffer.b()
            }
            // The listener is notified once after all items are processed, not once per item.
            if (needsTile) repository.settingsStore.invoke()
            repository.requestTileUpdate()
            requestAllComplicationUpdates(repository.app)
        }
    }
}
