package com.qualelin.shannian.wear.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import app.recorder.RecordingUiState;
import app.recorder.WavFileUtil;
import app.reminder.PendingSyncEntry;
import app.reminder.SyncState;
import app.wear.sync.OpenNoteReminderAction;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.android.gms.wearable.internal.DataLayerBus;
import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.model.AudioChannelFraming;
import com.qualelin.shannian.wear.model.DataLayerPaths;
import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchAudioAck;
import com.qualelin.shannian.wear.model.WatchAudioEnvelope;
import com.qualelin.shannian.wear.model.WatchReminderAction;
import com.qualelin.shannian.wear.model.WatchRemindersSnapshot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class WearSyncTest {
    private final FlashMemoWearApp app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
    private final Context phone = new ContextWrapper(app);

    /**
     * Plays the phone's watch bridge (IxraNoService with IxraNoTask kinds 2 and 3), which is not in the build yet:
     * audio that passes its check is staged and acked, actions are kept and acked with the blank status the phone
     * helper writes.
     */
    public static final class PhoneBridge extends WearableListenerService {
        static final Map<String, byte[]> staged = new ConcurrentHashMap<>();
        static final List<WatchReminderAction> actions = new CopyOnWriteArrayList<>();

        @Override
        public void onChannelOpened(ChannelClient.Channel channel) {
            try {
                ChannelClient client = Wearable.getChannelClient(this);
                ByteArrayOutputStream wav = new ByteArrayOutputStream();
                WatchAudioEnvelope envelope;
                try (InputStream in = Tasks.await(client.getInputStream(channel))) {
                    envelope = AudioChannelFraming.INSTANCE.readFrame(in, wav);
                }
                Tasks.await(client.close(channel));
                StringBuilder sha = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(wav.toByteArray())) sha.append(String.format("%02x", b));
                if (!sha.toString().equals(envelope.getAudioSha256())) return;
                staged.put(envelope.getSyncUuid(), wav.toByteArray());
                byte[] ack = new WatchAudioAck(envelope.getSyncUuid(), "imported", null).toJsonBytes();
                Tasks.await(Wearable.getMessageClient(this).sendMessage(channel.getNodeId(), DataLayerPaths.MSG_AUDIO_ACK_V1, ack));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onMessageReceived(MessageEvent event) {
            if (!DataLayerPaths.MSG_REMINDER_ACTION_V1.equals(event.getPath())) return;
            try {
                WatchReminderAction action = WatchReminderAction.Companion.fromJsonBytes(event.getData());
                actions.add(action);
                byte[] ack = new JSONObject().put("actionId", action.getActionId()).put("syncUuid", action.getSyncUuid())
                        .put("status", "").toString().getBytes("UTF-8");
                Tasks.await(Wearable.getMessageClient(this).sendMessage(event.getSourceNodeId(), DataLayerPaths.MSG_REMINDER_ACTION_ACK_V1, ack));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Before
    public void clearPhone() {
        PhoneBridge.staged.clear();
        PhoneBridge.actions.clear();
    }

    @After
    public void closeBus() {
        DataLayerBus.reset();
        ShadowAudioRecord.clearSource();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    private RecordingUiState recorderUi() {
        return (RecordingUiState) app.getAudioRecorder().stateView.getValue();
    }

    private File queueRecording(String syncUuid) throws Exception {
        File wav = new File(new File(app.getFilesDir(), "watch_recordings"), "watch_" + syncUuid + ".wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(WavFileUtil.wavHeader(32000, 16000));
            out.write(new byte[32000]);
        }
        app.getPendingSyncStore().enqueue(new WatchAudioEnvelope(1, syncUuid, 1000L, 1, FlashCategory.MEMO, false,
                "wav_pcm16_16k_mono", WavFileUtil.sha256Hex(wav), wav.length(), "galaxy_watch_test", "watch_app"), wav);
        return wav;
    }

    private void pushSnapshot(String json) throws Exception {
        PutDataMapRequest request = PutDataMapRequest.create(DataLayerPaths.DATA_REMINDERS_V1);
        request.getDataMap().putString(DataLayerPaths.DATA_KEY_REMINDERS_JSON, json);
        request.getDataMap().putLong("updated_at_ms", System.currentTimeMillis());
        Task<DataItem> put = Wearable.getDataClient(phone).putDataItem(request.asPutDataRequest());
        await(put::isComplete);
    }

    @Test
    public void savedTakeAndQueuedActionReachThePhoneAndItsAcksEmptyTheWatchQueues() throws Exception {
        DataLayerBus.open(phone, "Phone", Collections.singletonList(PhoneBridge.class));
        DataLayerBus.open(app, "Watch");
        app.getReminderCacheStore().enqueueAction("note-1", "complete", System.currentTimeMillis(), null);
        String actionId = app.getReminderCacheStore().getPending().get(0).actionId;
        AtomicInteger reads = new AtomicInteger();
        // 40 reads of 512 samples, then the end of the stream ends the take.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                if (reads.getAndIncrement() >= 40) return -1;
                for (int i = 0; i < size; i++) buffer[offset + i] = (short) (i * 40);
                return size;
            }
        });
        // Saving the take asks the sync manager to run, as the recorder does.
        app.getAudioRecorder().startRecording(FlashCategory.IDEA, false, "watch_app");

        await(() -> PhoneBridge.staged.size() == 1 && app.getPendingSyncStore().size() == 0
                && app.getReminderCacheStore().nextRetryAt() == null);
        byte[] wav = PhoneBridge.staged.values().iterator().next();
        assertEquals(40 * 1024 + 44, wav.length);
        assertArrayEquals(WavFileUtil.wavHeader(40 * 1024, 16000), Arrays.copyOf(wav, 44));
        assertEquals(0, new File(app.getFilesDir(), "watch_recordings").list().length);
        await(() -> "已同步".equals(recorderUi().lastSavedMessage));
        WatchReminderAction action = PhoneBridge.actions.get(0);
        assertEquals(actionId, action.getActionId());
        assertEquals("note-1", action.getSyncUuid());
        assertEquals("complete", action.getAction());
    }

    @Test
    public void sendWithoutPhoneIsRetriedAfterItsBackOff() throws Exception {
        DataLayerBus.open(app, "Watch");
        queueRecording("aaaa");
        long started = System.currentTimeMillis();
        app.getDataLayerBridge().startSyncWithFlag(false);
        await(() -> app.getPendingSyncStore().getQueueFlow().getValue().get(0).state == SyncState.FAILED_RETRY);
        PendingSyncEntry failed = app.getPendingSyncStore().getQueueFlow().getValue().get(0);
        assertEquals(1, failed.retryCount);
        assertEquals("手机未连接", failed.lastError);

        // The phone comes back; the retry worker sends the take once its 5 s back-off is over.
        DataLayerBus.open(phone, "Phone", Collections.singletonList(PhoneBridge.class));
        await(() -> PhoneBridge.staged.containsKey("aaaa"));
        assertTrue(System.currentTimeMillis() - started >= 5_000);
        await(() -> app.getPendingSyncStore().size() == 0);
    }

    @Test
    public void pushedSnapshotIsAppliedWithItsAcksAndAStaleOneIsNot() throws Exception {
        DataLayerBus.open(phone, "Phone", Collections.<Class<? extends WearableListenerService>>emptyList());
        DataLayerBus.open(app, "Watch");
        queueRecording("bbbb");
        queueRecording("cccc");
        long at = System.currentTimeMillis() + 3_600_000L;
        pushSnapshot("{\"snapshotRev\":5,\"generatedAtMs\":1000,\"ackSyncUuids\":[\"bbbb\"],\"todayMemoCount\":3,"
                + "\"reminders\":[{\"syncUuid\":\"note-2\",\"title\":\"评审\",\"category\":\"idea\",\"reminderAtMs\":" + at
                + ",\"friendlyTime\":\"14:30\"}]}");
        await(() -> app.getReminderCacheStore().getSnapshotFlow().getValue().getSnapshotRev() == 5);
        WatchRemindersSnapshot applied = app.getReminderCacheStore().getSnapshotFlow().getValue();
        assertEquals("note-2", applied.getReminders().get(0).getSyncUuid());
        assertEquals(3, applied.getTodayMemoCount());
        assertEquals("cccc", app.getPendingSyncStore().getQueueFlow().getValue().get(0).envelope.getSyncUuid());
        assertEquals(1, app.getPendingSyncStore().size());

        // An older revision still carries its acks, but its reminders are not applied.
        pushSnapshot("{\"snapshotRev\":4,\"generatedAtMs\":900,\"ackSyncUuids\":[\"cccc\"],\"reminders\":[]}");
        await(() -> "已同步".equals(recorderUi().lastSavedMessage));
        assertEquals(5, app.getReminderCacheStore().getSnapshotFlow().getValue().getSnapshotRev());
        assertEquals(1, app.getReminderCacheStore().getSnapshotFlow().getValue().getReminders().size());
    }

    @Test
    public void openNoteStartsItsDeepLinkOnThePhoneAndSendsOpenPhone() throws Exception {
        DataLayerBus.open(phone, "Phone", Collections.singletonList(PhoneBridge.class));
        DataLayerBus.open(app, "Watch");
        OpenNoteReminderAction open = new OpenNoteReminderAction("note-9", app.getDataLayerBridge());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> open.invoke(scope, done));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("zhaixing://note/note-9", started.getDataString());
        await(() -> PhoneBridge.actions.size() == 1);
        assertEquals("open_phone", PhoneBridge.actions.get(0).getAction());
        assertEquals("note-9", PhoneBridge.actions.get(0).getSyncUuid());
    }
}
