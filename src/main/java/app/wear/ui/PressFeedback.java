/*
 * Haptics of a key press as the tap detector reports it: a light tick when the finger goes down
 * and a softer low tick when the press ends without a release inside the key.
 */
package app.wear.ui;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class PressFeedback {
    private PressFeedback() {
    }

    public static void onPressStart(Context context) {
        Vibrator vibrator = WearScreenKit.getVibrator(context);
        if (vibrator != null) {
            WearScreenKit.vibrate(context, WearScreenKit.arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_TICK) ? VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.5f).compose() : VibrationEffect.createWaveform(new long[]{0, 10}, new int[]{0, 120}, -1));
        }
    }

    public static void onPressCancel(Context context) {
        Vibrator vibrator = WearScreenKit.getVibrator(context);
        if (vibrator != null) {
            WearScreenKit.vibrate(context, Build.VERSION.SDK_INT >= 31 && WearScreenKit.arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_LOW_TICK) ? VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_LOW_TICK, 0.4f).compose() : VibrationEffect.createWaveform(new long[]{0, 8}, new int[]{0, 90}, -1));
        }
    }
}
