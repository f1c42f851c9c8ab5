/*
 * Checks that the watch app's sound cues are written as WAV files in the cache, loaded into the
 * SoundPool and played. It polls up to ten seconds until every SoundCue has a loaded id, reads the
 * key tock's header, then plays that cue.
 */
package com.qualelin.shannian.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.SoundPool;

import app.recorder.SoundCue;
import app.recorder.SoundFeedback;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashMemoWearAppTest {

    @Test
    public void cuesAreRenderedLoadedAndPlayed() throws Exception {
        FlashMemoWearApp app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
        SoundFeedback sounds = app.getBraunAcoustics();
        long deadline = System.currentTimeMillis() + 10_000;
        while (sounds.loadedSoundIds.size() < SoundCue.values().length && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(SoundCue.values().length, sounds.loadedSoundIds.size());
        File cue = new File(new File(app.getCacheDir(), "braun_acoustics_v1"), SoundCue.KEY_TOCK.fileName);
        byte[] header = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(cue, "r")) {
            in.readFully(header);
        }
        assertEquals("RIFF", new String(header, 0, 4, "US-ASCII"));
        // Bytes 40 to 42 hold the data size little-endian, so a 44 + 3200 byte file reads 0x80,
        // 0x0C, 0x00, which is 3200; byte 43 is not read.
        assertEquals(cue.length() - 44, (header[40] & 0xff) | (header[41] & 0xff) << 8 | (header[42] & 0xff) << 16);

        // Media volume starts at 0 here, and a silent stream plays no cue.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        sounds.playKeyTock();
        SoundPool pool = sounds.soundPool;
        assertTrue(shadowOf(pool).wasPathPlayed(cue.getAbsolutePath()));
    }
}
