/*
 * Drives MainActivity's general channel the way Dart would, then checks the effects through
 * Robolectric's shadow sound pool, vibrator, audio manager and service records. Before each test,
 * start launches MainActivity from the package's launch intent. The call helper packs alternating
 * key/value arguments into a map and returns the reply's result. The sound test depends on order:
 * the first cue starts sample loading, later cues wait until notifyPathLoaded fires, and the
 * suppression and media-mute flags decide whether a loaded cue plays. The haptic test changes the
 * shadow vibrator's capabilities between calls, and the mic test checks that only the token
 * holding the foreground service can stop it.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.os.VibratorManager;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import u0.VibratorHelper;

/** Feedback sounds, haptics and the microphone service, called as Dart calls them. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackChannelTest {
    /**
     * The Robolectric application, used for system services, the cache directory and string
     * lookups; it is reassigned before each test.
     */
    private Application app;
    /**
     * Executor of the engine on the MainActivity built in start; every channel call in this class
     * goes through it.
     */
    private DartExecutor dart;

    /**
     * setup runs the whole activity lifecycle, so the Flutter engine and its channels exist before
     * any call.
     */
    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        dart = Robolectric.buildActivity(MainActivity.class, launch).setup().get()
                .getFlutterEngine().getDartExecutor();
    }

    /**
     * keyValues must have an even length with String keys; an odd length makes keyValues[i + 1]
     * throw. With no arguments the map is empty, not null, so call("muteMedia") sends an empty
     * map.
     */
    private Object call(String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        return dart.callFromDart(MainActivity.GENERAL_CHANNEL, method, args).getResult();
    }

    @Test
    public void soundCuePlaysOnceLoadedAndSuppressedCueDoesNot() throws Exception {
        // The first cue starts the loader and is queued (sound false) until its sample loads.
        assertEquals(false, ((Map) call("playTactileCue", "sound", "keycap_down")).get("sound"));
        // Polls up to 600 times at 50 ms, about 30 seconds, for the helper's static preloaded
        // flag, because the preload finishes asynchronously after the first cue.
        for (int i = 0; i < 600 && !VibratorHelper.preloaded; i++) {
            Thread.sleep(50);
        }
        assertTrue(VibratorHelper.preloaded);
        // The shadow pool records loads and plays by file path, so the expected sample paths are
        // rebuilt here from the cache subdirectory.
        ShadowSoundPool pool = shadowOf(VibratorHelper.soundPool);
        File dir = new File(app.getCacheDir(), "braun_feedback_v1");
        String keycap = new File(dir, "keycap_down.wav").getAbsolutePath();
        String ratchet = new File(dir, "ratchet_tick.wav").getAbsolutePath();

        // The reply is false because the cue is only queued; notifyPathLoaded then runs the load
        // callback, and the queued cue plays.
        assertEquals(false, call("playMechanicalSound", "sound", "keycap_down"));
        pool.notifyPathLoaded(keycap, true);
        assertTrue(pool.wasPathPlayed(keycap));

        // Queued, then suppressed before its load: never played, and refused while suppressed.
        assertEquals(false, call("playMechanicalSound", "sound", "ratchet_tick"));
        // Suppression is switched on while ratchet_tick is still queued, so the load that follows
        // must drop the cue instead of playing it.
        assertEquals(true, call("setTactileAcousticSuppressed", "suppressed", true));
        pool.notifyPathLoaded(ratchet, true);
        assertEquals(false, call("playMechanicalSound", "sound", "ratchet_tick"));
        assertFalse(pool.wasPathPlayed(ratchet));
        // Once suppression is cleared, the already loaded sample plays at once and the reply is
        // true.
        call("setTactileAcousticSuppressed", "suppressed", false);
        assertEquals(true, call("playMechanicalSound", "sound", "ratchet_tick"));

        // muteMedia silences media and the cues; restoreMedia brings back both.
        AudioManager audio = app.getSystemService(AudioManager.class);
        // A known non-zero volume of 5 is set first, so restoreMedia can be checked against it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        call("muteMedia");
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // With media muted, the cue is refused even though its sample is loaded.
        assertEquals(false, call("playMechanicalSound", "sound", "ratchet_tick"));
        call("restoreMedia");
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(true, call("playMechanicalSound", "sound", "ratchet_tick"));
    }

    @Test
    public void namedHapticReachesVibratorAsCompositionOrWaveform() {
        // This is the default vibrator from VibratorManager, and its shadow records what was
        // played on it.
        Vibrator vibrator = app.getSystemService(VibratorManager.class).getDefaultVibrator();
        ShadowVibrator shadow = shadowOf(vibrator);

        // Primitive ids 1 and 7 are marked supported, so carriage_commit is played as a
        // composition; the ids below are read from the shadow's primitive segments in play order.
        shadow.setSupportedPrimitives(Arrays.asList(1, 7));
        assertEquals(true, call("performChoreographedHaptic", "pattern", "carriage_commit"));
        List<Integer> ids = new ArrayList<>();
        for (ShadowVibrator.PrimitiveEffect effect : shadow.getPrimitiveSegmentsInPrimitiveEffects()) {
            ids.add(effect.id);
        }
        assertEquals(Arrays.asList(1, 7, 7, 7, 1), ids);

        // Without primitives but with amplitude control: the waveform of the same name.
        shadow.setSupportedPrimitives(Collections.emptyList());
        shadow.setHasAmplitudeControl(true);
        assertEquals(true, ((Map) call("playTactileCue", "pattern", "carriage_commit")).get("haptic"));
        // getPattern returns the timing array last passed to the vibrator, so these ten values pin
        // the carriage_commit waveform exactly.
        assertArrayEquals(new long[] {0, 16, 44, 10, 42, 11, 42, 12, 58, 15}, shadow.getPattern());
    }

    @Test
    public void micServiceHasOneOwner() {
        // The call only asks Android to start the service. The test then builds the service by
        // hand from the recorded intent and runs onStartCommand, so the service posts its
        // foreground notification.
        assertEquals(true, call("startMicForeground", "token", "note:1"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MicForegroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<MicForegroundService> service =
                Robolectric.buildService(MicForegroundService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // The notification id and the two string resources are fixed literals here, so changing
        // any of them in the service means changing these lines too.
        assertEquals(4101, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals(app.getString(2131689554), shadowOf(notification).getContentTitle());
        assertEquals(app.getString(2131689550), app.getSystemService(NotificationManager.class)
                .getNotificationChannel(notification.getChannelId()).getName());

        // While note:1 holds the service, another token can neither start nor stop it.
        assertEquals(false, call("startMicForeground", "token", "note:2"));
        assertEquals(false, call("stopMicForeground", "token", "note:2"));
        // Only the owning token's stop succeeds, and that stop is recorded for the service's
        // class.
        assertEquals(true, call("stopMicForeground", "token", "note:1"));
        assertEquals(MicForegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // After the owner's stop and the destroy, no token holds the service, so note:2 can now
        // start and stop it.
        service.destroy();
        assertEquals(true, call("startMicForeground", "token", "note:2"));
        assertEquals(true, call("stopMicForeground", "token", "note:2"));
    }
}
