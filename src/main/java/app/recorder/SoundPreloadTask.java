/*
 * Runnable that does one of two jobs for a shared SoundFeedback, chosen by taskId. Task 0 prepares
 * the feedback sounds: it builds the SoundPool, renders any cue file that is missing or
 * header-only into the app cache, loads each file into the pool and records the resulting IDs for
 * SoundFeedback.play. Any other taskId plays the cassette latch cue unless the throttle is
 * suppressed.
 */
package app.recorder;

import kotlin.enums.EnumEntries;
import kotlin.io.FilesKt;
import runtime.EntryIterator;
import safeparcel.CoroutineUtilsKt;
import synth.CueSynth;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SoundPreloadTask implements Runnable {
    public final SoundFeedback owner;
    public final int taskId;

    public SoundPreloadTask(SoundFeedback soundFeedback, int taskId) {
        this.taskId = taskId;
        this.owner = soundFeedback;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                SoundFeedback soundFeedback = this.owner;
                try {
                    File file = new File(soundFeedback.app.getCacheDir(), "braun_acoustics_v1");
                    file.mkdirs();
                    // At most four cues sound at once. The attributes mark the stream as media
                    // usage with sonification content.
                    SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(4).build()).build();
                    // The pool is published before loading starts, so play can run in the
                    // meantime; cues that are not loaded yet have no ID and are skipped.
                    soundFeedback.soundPool = soundPool;
                    EnumEntries entries = SoundCue.ALL;
                    entries.getClass();
                    EntryIterator it = new EntryIterator(1, entries);
                    while (it.hasNext()) {
                        SoundCue soundCue = (SoundCue) it.next();
                        File target = new File(file, soundCue.fileName);
                        // Anything not larger than a bare WAV header is rewritten.
                        if (!target.exists() || target.length() <= 44) {
                            // Rendering into a .tmp file and then renaming it keeps a half-written
                            // file from sitting under the final name. If the rename fails, the
                            // bytes are copied over and the temp file is deleted.
                            File temp = new File(file, soundCue.fileName + ".tmp");
                            FilesKt.writeBytes(temp, CueSynth.render(soundCue));
                            if (!temp.renameTo(target)) {
                                FilesKt.writeBytes(target, FilesKt.readBytes(temp));
                                temp.delete();
                            }
                        }
                        // load returns 0 on failure, and such cues are left out of loadedSoundIds.
                        int soundId = soundPool.load(target.getAbsolutePath(), 1);
                        if (soundId != 0) {
                            soundFeedback.loadedSoundIds.put(soundCue, Integer.valueOf(soundId));
                        }
                    }
                    return;
                } catch (Throwable th) {
                    CoroutineUtilsKt.wrapFailure(th);
                    return;
                }
            default:
                SoundFeedback soundFeedback2 = this.owner;
                // Checked here as well, so a suppressed throttle drops the latch before play does
                // any work.
                if (((AtomicBoolean) soundFeedback2.throttle.suppressed).get()) {
                    return;
                }
                soundFeedback2.play(SoundCue.CASSETTE_LATCH);
                return;
        }
    }
}
