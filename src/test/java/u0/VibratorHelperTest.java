package u0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.os.VibratorManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VibratorHelperTest {

    @Test
    public void queuedCuePlaysOnceLoadedAndSuppressedCueDoesNot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VibratorHelper.INSTANCE.preload(context);
        for (int i = 0; i < 600 && !VibratorHelper.preloaded; i++) {
            Thread.sleep(50);
        }
        assertTrue(VibratorHelper.preloaded);
        ShadowSoundPool pool = shadowOf(VibratorHelper.soundPool);
        File dir = new File(context.getCacheDir(), "braun_feedback_v1");
        String keycap = new File(dir, "keycap_down.wav").getAbsolutePath();
        String ratchet = new File(dir, "ratchet_tick.wav").getAbsolutePath();

        // Not loaded yet: queued, then played by the load callback.
        assertFalse(VibratorHelper.playSound(context, "keycap_down", 0.0, 1.0));
        pool.notifyPathLoaded(keycap, true);
        assertTrue(pool.wasPathPlayed(keycap));

        // Queued, then suppressed before its load: never played, and refused while suppressed.
        assertFalse(VibratorHelper.playSound(context, "ratchet_tick", 0.0, 1.0));
        VibratorHelper.setDisabled(true);
        pool.notifyPathLoaded(ratchet, true);
        assertFalse(VibratorHelper.playSound(context, "ratchet_tick", 0.0, 1.0));
        assertFalse(pool.wasPathPlayed(ratchet));
        VibratorHelper.setDisabled(false);
        assertTrue(VibratorHelper.playSound(context, "ratchet_tick", 0.0, 1.0));
    }

    @Test
    public void namedHapticReachesVibratorAsCompositionOrWaveform() {
        Context context = RuntimeEnvironment.getApplication();
        Vibrator vibrator = context.getSystemService(VibratorManager.class).getDefaultVibrator();
        ShadowVibrator shadow = shadowOf(vibrator);

        shadow.setSupportedPrimitives(Arrays.asList(1, 7));
        assertTrue(VibratorHelper.vibrateNamed(context, "carriage_commit", 1.0));
        List<Integer> ids = new ArrayList<>();
        for (ShadowVibrator.PrimitiveEffect effect : shadow.getPrimitiveSegmentsInPrimitiveEffects()) {
            ids.add(effect.id);
        }
        assertEquals(Arrays.asList(1, 7, 7, 7, 1), ids);

        // Without primitives but with amplitude control: the waveform of the same name.
        shadow.setSupportedPrimitives(Collections.emptyList());
        shadow.setHasAmplitudeControl(true);
        assertTrue(VibratorHelper.vibrateNamed(context, "carriage_commit", 1.0));
        assertArrayEquals(new long[] {0, 16, 44, 10, 42, 11, 42, 12, 58, 15}, shadow.getPattern());
    }
}
