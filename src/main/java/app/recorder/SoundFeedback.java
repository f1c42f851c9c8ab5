/*
 * Plays short UI feedback cues from a SoundPool that SoundPreloadTask fills. play first decides
 * whether the device is audible, then applies a per-cue rate limit held in the throttle
 * StateHolder, and only then looks up the cue's loaded sound ID. soundPool and loadedSoundIds are
 * written by the preload task and read here, so a cue requested before loading finishes is skipped
 * without a sound.
 */
package app.recorder;

import core.StateHolder;
import functions.Clock;
import random.DefaultRandom;
import random.RandomSource;
import safeparcel.CoroutineUtilsKt;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.qualelin.shannian.wear.FlashMemoWearApp;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SoundFeedback {
    public final FlashMemoWearApp app;
    public final Handler handler;
    /**
     * Maps each cue to its SoundPool sound ID; only cues that loaded successfully have an entry.
     */
    public final ConcurrentHashMap loadedSoundIds;
    public final AtomicBoolean muted;
    public SoundPool soundPool;
    public final StateHolder throttle;

    public SoundFeedback(FlashMemoWearApp app) {
        this.app = app;
        this.throttle = new StateHolder(9);
        this.handler = new Handler(Looper.getMainLooper());
        this.loadedSoundIds = new ConcurrentHashMap();
        this.muted = new AtomicBoolean(false);
    }

    public final void playBezelTick() {
        play(SoundCue.BEZEL_TICK);
    }

    public final void play(SoundCue soundCue) {
        Context context = this.app;
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        boolean audible = false;
        // Audible only with a normal ringer, media volume above zero and no Do Not Disturb filter.
        check: {
            if (audioManager != null) {
                int ringerMode = audioManager.getRingerMode();
                // If there is no AudioManager, the ringer and volume checks are skipped.
                if (ringerMode == 0 || ringerMode == 1 || audioManager.getStreamVolume(3) <= 0) {
                    break check;
                }
            }
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            int currentInterruptionFilter;
            // Filter 1 lets all interruptions through. Filter 0 and a missing NotificationManager
            // are also treated as audible.
            if (notificationManager == null
                    || (currentInterruptionFilter = notificationManager.getCurrentInterruptionFilter()) == 1
                    || currentInterruptionFilter == 0) {
                audible = true;
            }
        }
        StateHolder stateHolder = this.throttle;
        ConcurrentHashMap lastPlayed = (ConcurrentHashMap) stateHolder.timestamps;
        if (!((AtomicBoolean) stateHolder.suppressed).get() && audible) {
            long now = ((Number) ((Clock) stateHolder.clock).now()).longValue();
            Long last = (Long) lastPlayed.get(soundCue);
            // Per-cue rate limit: with minIntervalMs 80 and a last play at 1000, a call at 1050 is
            // dropped and a call at 1080 plays.
            if (last == null || now - last >= soundCue.minIntervalMs) {
                // The time is recorded before the pool is checked, so an attempt made while sounds
                // are still loading also starts the interval.
                lastPlayed.put(soundCue, now);
                SoundPool soundPool = this.soundPool;
                if (soundPool != null) {
                    Integer num = (Integer) this.loadedSoundIds.get(soundCue);
                    if (num != null) {
                        int soundId = num.intValue();
                        float rate;
                        if (soundCue.pitched) {
                            DefaultRandom defaultRandom = RandomSource.DEFAULT;
                            // nextFloat lies in [0, 1), so the rate for a pitched cue falls in
                            // [0.97, 1.03).
                            rate = (RandomSource.instance.javaRandom().nextFloat() * 0.06f) + 0.97f;
                        } else {
                            rate = 1.0f;
                        }
                        try {
                            float volume = soundCue.volume;
                            // Plays with the same volume on both channels, priority 1 and no
                            // looping.
                            soundPool.play(soundId, volume, volume, 1, 0, rate);
                        } catch (Throwable th) {
                            // Playback errors are caught here and handed to wrapFailure.
                            CoroutineUtilsKt.wrapFailure(th);
                        }
                    }
                }
            }
        }
    }

    public final void playKeyTock() {
        play(SoundCue.KEY_TOCK);
    }
}
