/*
 * Checks that the pending-sync queue keeps its entries when a new PendingSyncQueue is built over
 * the same files directory, and that a WAV left in the recordings folder with no queue entry is
 * adopted on load. The wav helper writes a header that claims headerDataSize bytes, followed by
 * dataBytes zero bytes. This lets a file's header disagree with its real length. The test saves
 * one take, marks it syncing, leaves an orphan, then reads a fresh queue's flow and checks entry
 * order, states, metadata and the repaired header.
 */
package com.qualelin.shannian.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.recorder.WavFileUtil;
import app.reminder.PendingSyncEntry;
import app.reminder.PendingSyncQueue;
import app.reminder.SyncState;

import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchAudioEnvelope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PendingSyncQueueTest {

    /**
     * headerDataSize and dataBytes are set apart so a file can mimic an unfinished take; wav(dir,
     * name, 0, 48000) gives a header claiming zero data ahead of 48000 real bytes.
     */
    private static File wav(File dir, String name, long headerDataSize, int dataBytes) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(WavFileUtil.wavHeader(headerDataSize, 16000));
            out.write(new byte[dataBytes]);
        }
        return file;
    }

    @Test
    public void queueSurvivesRestartAndAdoptsOrphanedWav() throws Exception {
        FlashMemoWearApp app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
        PendingSyncQueue queue = app.getPendingSyncStore();
        File dir = new File(app.getFilesDir(), "watch_recordings");
        // 32000 bytes of 16-bit mono at 16 kHz is one second, which matches the duration 1 passed
        // in the envelope.
        File saved = wav(dir, "watch_aaaa.wav", 32000, 32000);
        queue.enqueue(new WatchAudioEnvelope(1, "aaaa", 1000L, 1, FlashCategory.MOOD, true, "wav_pcm16_16k_mono",
                WavFileUtil.sha256Hex(saved), saved.length(), "galaxy_watch_test", "watch_app"), saved);
        // The entry is put in the syncing state before the reload, yet the restored entry is
        // expected to be PENDING, so an in-flight state does not survive reload.
        queue.markSyncing("aaaa");
        // A take cut off by a crash: its header still claims no data.
        File orphan = wav(dir, "watch_bbbb.wav", 0, 48000);

        // A second queue over the same directory models a process restart; it has to rebuild its
        // state from disk.
        List<PendingSyncEntry> entries = new PendingSyncQueue(app.getFilesDir()).getQueueFlow().getValue();

        assertEquals(2, entries.size());
        PendingSyncEntry kept = entries.get(0);
        assertEquals("aaaa", kept.envelope.getSyncUuid());
        assertEquals(SyncState.PENDING, kept.state);
        assertEquals(FlashCategory.MOOD, kept.envelope.getCategory());
        PendingSyncEntry adopted = entries.get(1);
        assertEquals("bbbb", adopted.envelope.getSyncUuid());
        assertEquals("watch_orphan_recovery", adopted.envelope.getOrigin());
        // 48000 bytes at 32000 bytes per second is 1.5 s; the expected 2 shows the adopted
        // duration is not truncated to 1.
        assertEquals(2, adopted.envelope.getDurationSec());
        // The hash is taken from the orphan as it is now, after adoption has rewritten its header.
        assertEquals(WavFileUtil.sha256Hex(orphan), adopted.envelope.getAudioSha256());
        byte[] header = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(orphan, "r")) {
            in.readFully(header);
        }
        // Offset 40 holds the little-endian data chunk size, so 48000 means adoption patched the
        // header to the real data length.
        assertEquals(48000, ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt(40));
        // The sidecar name comes from the uuid in watch_bbbb.wav.
        assertTrue(new File(dir, "bbbb.meta.json").isFile());
        // A third load still counts two entries, so reloading after adoption neither drops nor
        // duplicates the orphan.
        assertEquals(2, new PendingSyncQueue(app.getFilesDir()).size());
    }
}
