/*
 * Drives the app's shared RecordingController against Robolectric's ShadowAudioRecord. feedTone
 * installs a source that yields synthetic PCM for a set number of reads and then -1. Each test
 * starts a take and polls the controller's stateView with await until an expected lastSavedMessage
 * appears. It then checks that nothing reached the pending-sync store or the recordings folder.
 * The @After hook clears the source so a later test never reads this one's tone.
 */
package com.qualelin.shannian.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.recorder.RecordingController;
import app.recorder.RecordingUiState;

import com.qualelin.shannian.wear.model.FlashCategory;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private final FlashMemoWearApp app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
    private final RecordingController recorder = app.getAudioRecorder();

    // A 440 Hz tone in 512-sample reads, or readsBeforeEnd reads and then an end of stream; gives
    // the count of reads.
    static AtomicInteger feedTone(int readsBeforeEnd) {
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // n * size + i carries the sine phase across reads, so consecutive buffers join
                // without a jump.
                int n = reads.getAndIncrement();
                // Returning -1 ends the stream; with readsBeforeEnd 1 the take is one 512-sample
                // read, 32 ms at 16 kHz.
                if (n >= readsBeforeEnd) {
                    return -1;
                }
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (n * size + i) / 16000.0));
                }
                try {
                    // The short pause keeps reads from finishing at once, so a test has time to
                    // act while a take is running.
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    // An interrupt ends the stream so the reading thread can stop.
                    return -1;
                }
                return size;
            }
        });
        return reads;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms and fails with "timed out" once 10 s have passed.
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
    public void tooShortTakeIsDiscarded() throws Exception {
        feedTone(1);
        recorder.startRecording(FlashCategory.MEMO, false, "watch_app");
        // One read of audio is expected to end as the too-short message, with the file removed
        // rather than queued.
        await(() -> "录音过短未保存".equals(ui().lastSavedMessage));
        assertFalse(ui().isRecording);
        assertEquals(0, app.getPendingSyncStore().size());
        assertEquals(0, new File(app.getFilesDir(), "watch_recordings").list().length);
    }

    @Test
    public void aStartWhileACancelledTakeIsFinishingLeavesTheTakeCancelled() throws Exception {
        // At 2 ms or more per read, 100_000 reads last far longer than the test, so this take only
        // ends by cancel.
        AtomicInteger reads = feedTone(100_000);
        recorder.startRecording(FlashCategory.MEMO, false, "watch_app");
        // Waiting for a few reads makes sure the cancel hits a take that is running.
        await(() -> reads.get() > 5);
        recorder.cancelRecording();
        // The new start comes straight after cancel, while the cancelled take may still be
        // finishing; the assertions expect the cancel to win, with no new take running and nothing
        // saved.
        recorder.startRecording(FlashCategory.IDEA, false, "watch_app");
        await(() -> "已取消录音".equals(ui().lastSavedMessage));
        assertFalse(ui().isRecording);
        // Both the UI state and the controller's own isRecording flag are checked, since either
        // could be left set.
        assertFalse(recorder.isRecording.get());
        assertEquals(0, app.getPendingSyncStore().size());
        assertEquals(0, new File(app.getFilesDir(), "watch_recordings").list().length);
    }
}
