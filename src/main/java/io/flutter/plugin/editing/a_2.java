/*
 * Vibration steps of VibratorHelper.playHaptic that HapticPresets and VibrationCompositions do
 * not hold, plus the VibrationAttributes builder. Each step appends one primitive (1 CLICK, 4
 * QUICK_RISE, 7 TICK) whose scale and delay follow the pulse of the same name's amplitude waveform
 * in waveformFor: scale about amplitude / 255, delay a few ms over the waveform's gap, as the
 * existing step helpers do.
 */
package io.flutter.plugin.editing;

import android.os.VibrationAttributes;
import android.os.VibrationEffect;

public final class a_2 {
    private a_2() {
    }

    public static VibrationAttributes.Builder b() {
        return new VibrationAttributes.Builder();
    }

    // Opening click of paper_shred and spring_latch (240 in the waveform).
    public static VibrationEffect.Composition A(VibrationEffect.Composition composition) {
        return composition.addPrimitive(1, 0.94f);
    }

    // spring_latch's second pulse: 165 after a 22 ms gap.
    public static VibrationEffect.Composition B(VibrationEffect.Composition composition) {
        return composition.addPrimitive(7, 0.65f, 26);
    }

    // spring_rebound's first pulse (215).
    public static VibrationEffect.Composition C(VibrationEffect.Composition composition) {
        return composition.addPrimitive(1, 0.84f);
    }

    // spring_rebound's second pulse: 135 after a 28 ms gap.
    public static VibrationEffect.Composition D(VibrationEffect.Composition composition) {
        return composition.addPrimitive(7, 0.53f, 32);
    }

    // Opening pulse of polaroid_eject and card_dispatch (170 and 155).
    public static VibrationEffect.Composition c(VibrationEffect.Composition composition) {
        return composition.addPrimitive(1, 0.64f);
    }

    // card_dispatch's second pulse: 205 after a 16 ms gap.
    public static VibrationEffect.Composition q(VibrationEffect.Composition composition) {
        return composition.addPrimitive(1, 0.80f, 20);
    }

    // broadcast_stop's second pulse: 255 after a 16 ms gap.
    public static VibrationEffect.Composition y(VibrationEffect.Composition composition) {
        return composition.addPrimitive(1, 1.0f, 20);
    }

    // stage_arm without QUICK_RISE: 150, then 235 after a 14 ms gap.
    public static void k(VibrationEffect.Composition composition) {
        composition.addPrimitive(7, 0.59f);
    }

    public static void w(VibrationEffect.Composition composition) {
        composition.addPrimitive(1, 0.92f, 18);
    }

    // stage_arm with QUICK_RISE: a rise, then the click after the same gap.
    public static void l(VibrationEffect.Composition composition, float scale) {
        composition.addPrimitive(4, scale);
    }

    public static void x(VibrationEffect.Composition composition, float scale) {
        composition.addPrimitive(1, scale, 18);
    }

    // First, lighter pulse of check_mark and paperclip_pin.
    public static VibrationEffect.Composition d(VibrationEffect.Composition composition, float scale) {
        return composition.addPrimitive(7, scale);
    }

    // check_mark's second pulse after a 12 ms gap.
    public static VibrationEffect.Composition z(VibrationEffect.Composition composition, float scale) {
        return composition.addPrimitive(1, scale, 16);
    }

    // paperclip_pin's second pulse after a 16 ms gap.
    public static VibrationEffect.Composition r(VibrationEffect.Composition composition, float scale) {
        return composition.addPrimitive(1, scale, 20);
    }

    // broadcast_stop's opening thud (240).
    public static VibrationEffect.Composition e(VibrationEffect.Composition composition, int primitive) {
        return composition.addPrimitive(primitive, 0.94f);
    }

    // stamp_ink's tick after its thud, after a 22 ms gap.
    public static VibrationEffect.Composition s(VibrationEffect.Composition composition, int primitive, float scale) {
        return composition.addPrimitive(primitive, scale, 26);
    }
}
