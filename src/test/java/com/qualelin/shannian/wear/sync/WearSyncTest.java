/*
 * Runs the watch and phone ends of the Data Layer in one process over DataLayerBus. app is the
 * watch and a ContextWrapper around it is the phone, so both share one files directory. The tests
 * check several flows. A saved take and a queued reminder action must reach the phone and be
 * cleared by its acks. A send with no phone must be retried after back-off. Pushed snapshots must
 * carry acks but apply only newer revisions. An open-on-phone row must start the deep link.
 * Phone-side helper calls go through offMain, and await polls shared state for up to 15 s.
 */
package com.qualelin.shannian.wear.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import app.ixrano.IxraNoHelper;
import app.recorder.RecordingUiState;
import app.recorder.WavFileUtil;
import app.reminder.PendingSyncEntry;
import app.reminder.SyncState;
import app.watch.state.ReminderHandler;
import app.wear.bridge.IxraNoTask;

import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import androidx.wear.tiles.TileService;
import com.google.android.gms.wearable.internal.DataLayerBus;
import com.qualelin.shannian.IxraNoService;
import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.model.DataLayerPaths;
import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchAudioEnvelope;
import com.qualelin.shannian.wear.model.WatchReminderItem;
import com.qualelin.shannian.wear.model.WatchRemindersSnapshot;
import com.qualelin.shannian.wear.tile.FlashMemoTileService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class WearSyncTest {
    private final FlashMemoWearApp app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
    /**
     * Because the phone wraps app, files the phone writes, such as watch_incoming and
     * watch_pending_actions, appear under app.getFilesDir().
     */
    private final Context phone = new ContextWrapper(app);

    @After
    public void closeBus() {
        // Resetting the bus keeps nodes opened by one test from receiving the next test's
        // messages.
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

    /** The phone's Data Layer calls wait for their tasks, which the main thread may not do. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        // Each call gets a new single-thread executor; get() blocks the test thread until the call
        // is done and rethrows any failure wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** The phone's staging folder (IxraNoTask kind 2). */
    private File incoming() {
        File dir = new File(app.getFilesDir(), "watch_incoming");
        // Creating the folder makes list() give an empty array rather than null before the phone
        // writes anything.
        dir.mkdirs();
        return dir;
    }

    private static JSONObject readJson(File file) throws Exception {
        // Decoding as UTF-8 explicitly keeps non-ASCII titles the same whatever the default
        // charset is.
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    private RecordingUiState recorderUi() {
        return (RecordingUiState) app.getAudioRecorder().stateView.getValue();
    }

    private File queueRecording(String syncUuid) throws Exception {
        File wav = new File(new File(app.getFilesDir(), "watch_recordings"), "watch_" + syncUuid + ".wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            // 32000 data bytes is one second of 16 kHz 16-bit mono, matching duration 1 in the
            // envelope.
            out.write(WavFileUtil.wavHeader(32000, 16000));
            out.write(new byte[32000]);
        }
        // Hash and length are read after the file is fully written, so they describe the exact
        // bytes queued.
        app.getPendingSyncStore().enqueue(new WatchAudioEnvelope(1, syncUuid, 1000L, 1, FlashCategory.MEMO, false,
                "wav_pcm16_16k_mono", WavFileUtil.sha256Hex(wav), wav.length(), "galaxy_watch_test", "watch_app"), wav);
        return wav;
    }

    private void pushSnapshot(String json) throws Exception {
        assertTrue(offMain(() -> IxraNoHelper.pushRemindersSnapshot(phone, json)));
    }

    @Test
    public void savedTakeAndQueuedActionReachThePhoneAndItsAcksEmptyTheWatchQueues() throws Exception {
        // Only the phone node registers a listener service, IxraNoService, which handles what the
        // watch sends; the watch node passes none.
        DataLayerBus.open(phone, "Phone", Collections.singletonList(IxraNoService.class));
        DataLayerBus.open(app, "Watch");
        // The action is queued before recording so the sync started by saving the take sends both.
        app.getReminderCacheStore().enqueueAction("note-1", "complete", System.currentTimeMillis(), null);
        String actionId = app.getReminderCacheStore().getPending().get(0).actionId;
        AtomicInteger reads = new AtomicInteger();
        // 40 reads of 512 samples, then the end of the stream ends the take.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                if (reads.getAndIncrement() >= 40) return -1;
                // The samples form a ramp; at most 511 * 40 = 20440, which stays inside the short
                // range.
                for (int i = 0; i < size; i++) buffer[offset + i] = (short) (i * 40);
                return size;
            }
        });
        // Saving the take asks the sync manager to run, as the recorder does.
        app.getAudioRecorder().startRecording(FlashCategory.IDEA, false, "watch_app");

        // Waits for exactly one .json sidecar, the take's metadata, in the staging folder.
        await(() -> incoming().list((dir, name) -> name.endsWith(".json")).length == 1);
        JSONObject meta = readJson(incoming().listFiles((dir, name) -> name.endsWith(".json"))[0]);
        String syncUuid = meta.getString("syncUuid");
        File wav = new File(meta.getString("audioPath"));
        // 40 reads of 512 samples at 2 bytes each is 40960 data bytes, plus the 44-byte header, so
        // every read sample reached the file.
        assertEquals(40 * 1024 + 44, wav.length());
        assertEquals(WavFileUtil.sha256Hex(wav), app.getPendingSyncStore().getQueueFlow().getValue().get(0).envelope.getAudioSha256());
        // The IDEA category is written in lower case.
        assertEquals("idea", meta.getString("category"));

        // The phone imported the take (Dart's ackWatchAudioImported) and acks it.
        assertTrue(offMain(() -> IxraNoHelper.sendAudioAck(phone, syncUuid, "imported", null)));
        // nextRetryAt also has to be null, so no retry is left scheduled for the reminder action.
        await(() -> app.getPendingSyncStore().size() == 0 && app.getReminderCacheStore().nextRetryAt() == null);
        // The imported ack also deletes the local recording.
        assertEquals(0, new File(app.getFilesDir(), "watch_recordings").list().length);
        await(() -> "已同步".equals(recorderUi().lastSavedMessage));
        // The phone stores the action under its actionId.
        JSONObject action = readJson(new File(new File(app.getFilesDir(), "watch_pending_actions"), actionId + ".json"));
        assertEquals("note-1", action.getString("syncUuid"));
        assertEquals("complete", action.getString("action"));
    }

    @Test
    public void sendWithoutPhoneIsRetriedAfterItsBackOff() throws Exception {
        DataLayerBus.open(app, "Watch");
        queueRecording("aaaa");
        long started = System.currentTimeMillis();
        // No phone node is open, so this send fails.
        app.getDataLayerBridge().startSyncWithFlag(false);
        await(() -> app.getPendingSyncStore().getQueueFlow().getValue().get(0).state == SyncState.FAILED_RETRY);
        PendingSyncEntry failed = app.getPendingSyncStore().getQueueFlow().getValue().get(0);
        // One failed attempt gives retryCount 1, and lastError holds the no-phone message.
        assertEquals(1, failed.retryCount);
        assertEquals("手机未连接", failed.lastError);

        // The phone comes back; the retry worker sends the take once its 5 s back-off is over.
        DataLayerBus.open(phone, "Phone", Collections.singletonList(IxraNoService.class));
        await(() -> new File(incoming(), "aaaa.wav").isFile());
        // Time is measured from before the first send, so at least 5 s shows the retry waited out
        // its back-off rather than firing when the phone appeared.
        assertTrue(System.currentTimeMillis() - started >= 5_000);
    }

    @Test
    public void pushedSnapshotIsAppliedWithItsAcksAndAStaleOneIsNot() throws Exception {
        // This phone opens with no listener service, so it only pushes snapshots and does not
        // react to anything the watch sends.
        DataLayerBus.open(phone, "Phone", Collections.<Class<? extends WearableListenerService>>emptyList());
        DataLayerBus.open(app, "Watch");
        queueRecording("bbbb");
        queueRecording("cccc");
        long at = System.currentTimeMillis() + 3_600_000L;
        // Draining pending tile requests lets the later await see only requests made after this
        // push.
        TileService.takeUpdateRequests();
        // The ack for bbbb removes it from the queue; cccc stays until the stale push below acks
        // it.
        pushSnapshot("{\"snapshotRev\":5,\"generatedAtMs\":1000,\"ackSyncUuids\":[\"bbbb\"],\"todayMemoCount\":3,"
                + "\"reminders\":[{\"syncUuid\":\"note-2\",\"title\":\"评审\",\"category\":\"idea\",\"reminderAtMs\":" + at
                + ",\"friendlyTime\":\"14:30\"}]}");
        await(() -> app.getReminderCacheStore().getSnapshotFlow().getValue().getSnapshotRev() == 5);
        WatchRemindersSnapshot applied = app.getReminderCacheStore().getSnapshotFlow().getValue();
        assertEquals("note-2", applied.getReminders().get(0).getSyncUuid());
        assertEquals(3, applied.getTodayMemoCount());
        assertEquals("cccc", app.getPendingSyncStore().getQueueFlow().getValue().get(0).envelope.getSyncUuid());
        assertEquals(1, app.getPendingSyncStore().size());
        // Applying the snapshot asks for a FlashMemoTileService update.
        await(() -> TileService.takeUpdateRequests().contains(FlashMemoTileService.class));

        // An older revision still carries its acks, but its reminders are not applied.
        pushSnapshot("{\"snapshotRev\":4,\"generatedAtMs\":900,\"ackSyncUuids\":[\"cccc\"],\"reminders\":[]}");
        // The synced message is used as the sign that the stale push, and its ack for cccc, was
        // handled before the revision is checked.
        await(() -> "已同步".equals(recorderUi().lastSavedMessage));
        assertEquals(5, app.getReminderCacheStore().getSnapshotFlow().getValue().getSnapshotRev());
        assertEquals(1, app.getReminderCacheStore().getSnapshotFlow().getValue().getReminders().size());
    }

    @Test
    public void openOnPhoneRowStartsItsDeepLinkOnThePhoneAndSendsOpenPhone() throws Exception {
        DataLayerBus.open(phone, "Phone", Collections.singletonList(IxraNoService.class));
        DataLayerBus.open(app, "Watch");
        // The reminders page's "在手机上打开" row action (ReminderHandler kind 2).
        new ReminderHandler(app, 2).invoke(new WatchReminderItem("note-9", "交房租", FlashCategory.MEMO, 0L, "", false));

        // The watch's remote start and the phone's handler both start activities through the one
        // shared application, so they arrive in order on the same shadow queue.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent remote = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, remote.getAction());
        assertEquals("zhaixing://note/note-9", remote.getDataString());
        // The phone opens the same note for the open_phone action.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("zhaixing://note/note-9", opened.getDataString());
        assertEquals("note-9", opened.getStringExtra("watch_open_sync_uuid"));
    }
}
