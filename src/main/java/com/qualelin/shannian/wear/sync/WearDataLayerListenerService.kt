/*
 * The watch's receiver of the phone's Data Layer traffic. An accepted audio ack removes the
 * recording from the pending queue, and the recorder, tile and complications are refreshed; an
 * accepted reminder-action ack drops the action from the outbox; a changed reminders data item is
 * read through ReminderSnapshotSync, which applies the snapshot and its piggy-backed audio acks.
 */
package com.qualelin.shannian.wear.sync

import app.wear.sync.ReminderSnapshotSync
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.qualelin.shannian.wear.FlashMemoWearApp
import com.qualelin.shannian.wear.complication.ComplicationUpdateHelperKt.requestAllComplicationUpdates
import com.qualelin.shannian.wear.model.DataLayerPaths
import com.qualelin.shannian.wear.model.WatchAudioAck
import com.qualelin.shannian.wear.model.WatchReminderActionAck
import kotlinx.coroutines.launch

class WearDataLayerListenerService : WearableListenerService() {
    override fun onMessageReceived(messageEvent: MessageEvent) {
        val app = FlashMemoWearApp.instanceOrNull ?: return
        val bridge = app.dataLayerBridge
        when (messageEvent.path) {
            DataLayerPaths.MSG_AUDIO_ACK_V1 -> {
                val ack = runCatching { WatchAudioAck.fromJsonBytes(messageEvent.data) }.getOrNull() ?: return
                if (ack.isAccepted && bridge.pendingSyncStore.removeEntry(ack.syncUuid)) {
                    // The recorder shows "已同步" once the queue is empty.
                    bridge.settingsStore.invoke()
                    bridge.requestTileUpdate()
                    requestAllComplicationUpdates(app)
                }
            }
            DataLayerPaths.MSG_REMINDER_ACTION_ACK_V1 -> {
                val ack = runCatching { WatchReminderActionAck.fromJsonBytes(messageEvent.data) }.getOrNull() ?: return
                if (ack.isAccepted()) bridge.reminderCacheStore.removeAction(ack.actionId)
            }
        }
    }

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        val app = FlashMemoWearApp.instanceOrNull ?: return
        val changed = dataEvents.any {
            it.type == DataEvent.TYPE_CHANGED && it.dataItem.uri.path == DataLayerPaths.DATA_REMINDERS_V1
        }
        if (changed) {
            val bridge = app.dataLayerBridge
            bridge.syncScope.launch(block = ReminderSnapshotSync(bridge))
        }
    }
}
