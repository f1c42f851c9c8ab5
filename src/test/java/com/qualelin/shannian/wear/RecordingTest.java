package com.qualelin.shannian.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import app.recorder.RecordingController;
import app.recorder.RecordingUiState;
import app.recorder.WavFileUtil;
import app.reminder.PendingSyncEntry;

import com.qualelin.shannian.wear.audio.WearRecordingForegroundService;
import com.qualelin.shannian.wear.model.FlashCategory;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private final FlashMemoWearApp app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
    private final RecordingController recorder = app.getAudioRecorder();
    private final AtomicInteger reads = new AtomicInteger();

    // A 440 Hz tone in 512-sample reads, or readsBeforeEnd reads and then an end of stream.
    private void feedTone(int readsBeforeEnd) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                int n = reads.getAndIncrement();
                if (n >= readsBeforeEnd) {
                    return -1;
                }
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (n * size + i) / 16000.0));
                }
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    return -1;
                }
                return size;
            }
        });
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    private RecordingUiState ui() {
        return (RecordingUiState) recorder.stateView.getValue();
    }

    @After
    public void clearSource() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void stoppedTakeIsSavedAsWavAndQueuedWithItsNotification() throws Exception {
        feedTone(Integer.MAX_VALUE);
        recorder.startRecording(FlashCategory.IDEA, true, "watch_app");
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(WearRecordingForegroundService.ACTION_START, start.getAction());
        WearRecordingForegroundService service =
                Robolectric.buildService(WearRecordingForegroundService.class, start).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.wear_recording_notification_title), shadowOf(shown).getContentTitle());
        assertTrue(recorder.recordingIndicator.throttle.suppressed.get());

        await(() -> reads.get() >= 40);
        assertTrue("VU meter live", ui().vuReading.needleNormalized > 0f);
        recorder.stopRecording();
        await(() -> "已存本机 · 待同步".equals(ui().lastSavedMessage));
        // The job sends the stop action and lifts the cue silence after the save.
        await(() -> !recorder.recordingIndicator.throttle.suppressed.get());

        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(WearRecordingForegroundService.ACTION_STOP, stop.getAction());
        service.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());

        List<PendingSyncEntry> queued = app.getPendingSyncStore().getQueueFlow().getValue();
        assertEquals(1, queued.size());
        PendingSyncEntry entry = queued.get(0);
        File wav = new File(entry.audioFilePath);
        assertEquals("watch_" + entry.envelope.getSyncUuid() + ".wav", wav.getName());
        assertEquals(new File(app.getFilesDir(), "watch_recordings"), wav.getParentFile());
        byte[] header = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            in.readFully(header);
        }
        long dataBytes = wav.length() - 44;
        assertTrue(dataBytes >= 40 * 1024 && dataBytes % 1024 == 0);
        assertEquals(new String(WavFileUtil.wavHeader(dataBytes, 16000), "ISO-8859-1"), new String(header, "ISO-8859-1"));
        assertEquals(WavFileUtil.sha256Hex(wav), entry.envelope.getAudioSha256());
        assertEquals(wav.length(), entry.envelope.getAudioSizeBytes());
        assertEquals(FlashCategory.IDEA, entry.envelope.getCategory());
        assertTrue(new File(wav.getParentFile(), entry.envelope.getSyncUuid() + ".meta.json").isFile());
        assertTrue(new File(app.getFilesDir(), "pending_sync_queue.json").isFile());
    }

    @Test
    public void cancelledTakeLeavesNothing() throws Exception {
        feedTone(Integer.MAX_VALUE);
        recorder.startRecording(FlashCategory.MEMO, false, "watch_app");
        await(() -> reads.get() >= 40);
        recorder.cancelRecording();
        await(() -> "已取消录音".equals(ui().lastSavedMessage));
        assertEquals(0, app.getPendingSyncStore().size());
        assertEquals(0, new File(app.getFilesDir(), "watch_recordings").list().length);
    }

    @Test
    public void tooShortTakeIsDiscarded() throws Exception {
        feedTone(1);
        recorder.startRecording(FlashCategory.MEMO, false, "watch_app");
        await(() -> "录音过短未保存".equals(ui().lastSavedMessage));
        assertFalse(ui().isRecording);
        assertEquals(0, app.getPendingSyncStore().size());
        assertEquals(0, new File(app.getFilesDir(), "watch_recordings").list().length);
    }
}
