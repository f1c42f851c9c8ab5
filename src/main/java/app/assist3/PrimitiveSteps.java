/*
 * Vibration steps of VibratorHelper.playHaptic that HapticPresets and VibrationCompositions do
 * not hold. Each step appends one primitive (CLICK, QUICK_RISE or TICK) whose scale and delay
 * follow the pulse of the same name's amplitude waveform in waveformFor: scale about
 * amplitude / 255, delay a few ms over the waveform's gap, as the existing step helpers do.
 */
package app.assist3;

import android.os.VibrationEffect;

public final class PrimitiveSteps {
    private PrimitiveSteps() {
    }

    // Opening click of paper_shred and spring_latch (240 in the waveform).
    public static VibrationEffect.Composition addOpeningClick(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.94f);
    }

    // spring_latch's second pulse: 165 after a 22 ms gap.
    public static VibrationEffect.Composition addSpringLatchTick(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.65f, 26);
    }

    // spring_rebound's first pulse (215).
    public static VibrationEffect.Composition addSpringReboundClick(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.84f);
    }

    // spring_rebound's second pulse: 135 after a 28 ms gap.
    public static VibrationEffect.Composition addSpringReboundTick(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.53f, 32);
    }

    // Opening pulse of polaroid_eject and card_dispatch (170 and 155).
    public static VibrationEffect.Composition addDispatchClick(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.64f);
    }

    // card_dispatch's second pulse: 205 after a 16 ms gap.
    public static VibrationEffect.Composition addCardDispatchClick(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.80f, 20);
    }

    // broadcast_stop's second pulse: 255 after a 16 ms gap.
    public static VibrationEffect.Composition addBroadcastStopClick(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 1.0f, 20);
    }

    // stage_arm without QUICK_RISE: 150, then 235 after a 14 ms gap.
    public static void addStageArmTick(VibrationEffect.Composition composition) {
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.59f);
    }

    public static void addStageArmClick(VibrationEffect.Composition composition) {
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.92f, 18);
    }

    // stage_arm with QUICK_RISE: a rise, then the click after the same gap.
    public static void addStageArmRise(VibrationEffect.Composition composition, float scale) {
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, scale);
    }

    public static void addStageArmRiseClick(VibrationEffect.Composition composition, float scale) {
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, scale, 18);
    }

    // First, lighter pulse of check_mark and paperclip_pin.
    public static VibrationEffect.Composition addLightTick(VibrationEffect.Composition composition, float scale) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, scale);
    }

    // check_mark's second pulse after a 12 ms gap.
    public static VibrationEffect.Composition addCheckMarkClick(VibrationEffect.Composition composition, float scale) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, scale, 16);
    }

    // paperclip_pin's second pulse after a 16 ms gap.
    public static VibrationEffect.Composition addPaperclipPinClick(VibrationEffect.Composition composition, float scale) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, scale, 20);
    }

    // broadcast_stop's opening thud (240).
    public static VibrationEffect.Composition addBroadcastStopThud(VibrationEffect.Composition composition, int primitive) {
        return composition.addPrimitive(primitive, 0.94f);
    }

    // stamp_ink's tick after its thud, after a 22 ms gap.
    public static VibrationEffect.Composition addStampInkTick(VibrationEffect.Composition composition, int primitive, float scale) {
        return composition.addPrimitive(primitive, scale, 26);
    }
}
