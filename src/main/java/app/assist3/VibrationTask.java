/*
 * Runnable that plays one effect on the given vibrator through VibratorHelper.vibrateEffect, with
 * the effect chosen by mode.
 */
package app.assist3;

import android.os.VibrationEffect;
import android.os.Vibrator;

import u0.VibratorHelper;

/** 按模式播放预定义振动效果。 */
public final class VibrationTask implements Runnable {

    public final int mode;
    public final Vibrator vibrator;

    public VibrationTask(Vibrator vibrator, int mode) {
        this.mode = mode;
        this.vibrator = vibrator;
    }

    @Override
    public void run() {
        // Mode 1 takes the effect from v(), and mode 0 and every other value take it from e(); the
        // effect is fetched when run executes, not at construction.
        switch (mode) {
            case 0:
                VibratorHelper.vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                break;
            case 1:
                VibratorHelper.vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                break;
            default:
                VibratorHelper.vibrateEffect(vibrator, VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                break;
        }
    }
}
