/*
 * Outlined VibrationEffect call: the single pulse VibratorHelper plays at API levels 26 to 28.
 */
package io.flutter.plugin.editing;

import android.os.VibrationEffect;

public final class k_2 {
    private k_2() {
    }

    public static VibrationEffect c(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
