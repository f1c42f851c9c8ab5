/*
 * Runnable that plays one effect on the given vibrator through FeedbackPlayer.vibrateEffect, with
 * the effect chosen by mode.
 */
package app.assist3;

import android.os.Vibrator;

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
                FeedbackPlayer.vibrateEffect(vibrator, io.flutter.plugin.platform.i_2.e());
                break;
            case 1:
                FeedbackPlayer.vibrateEffect(vibrator, io.flutter.plugin.platform.i_2.v());
                break;
            default:
                FeedbackPlayer.vibrateEffect(vibrator, io.flutter.plugin.platform.i_2.e());
                break;
        }
    }
}
