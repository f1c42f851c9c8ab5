/*
 * Outlined platform calls: the predefined vibration effects VibratorHelper and VibrationTask play
 * (API level 29), and the window call AssistController makes at API level 29.
 */
package io.flutter.plugin.platform;

import android.os.VibrationEffect;
import android.view.Window;

public final class i_2 {
    private i_2() {
    }

    public static VibrationEffect e() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }

    public static VibrationEffect v() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
    }

    public static VibrationEffect A() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
    }

    public static VibrationEffect D() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK);
    }

    public static void m(Window window) {
        // The overlay window has a transparent navigation bar; no scrim is drawn behind it.
        window.setNavigationBarContrastEnforced(false);
    }
}
