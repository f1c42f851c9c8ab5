/*
 * Static helpers that append single vibration primitives with fixed scale and delay, plus one that
 * marks vibration attributes as touch feedback. Each returns the builder it was given, so calls
 * chain into one composition or one attribute set.
 */
package app.assist3;

import android.os.VibrationAttributes;
import android.os.VibrationEffect;

public abstract class HapticPresets {

    // ---------- VibrationEffect.Composition 原语 ----------
    public static VibrationEffect.Composition addTickSoft(VibrationEffect.Composition composition) {
        // The delay is in milliseconds and runs before this primitive, starting when the previous
        // one ends.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.58f, 64);
    }

    public static VibrationEffect.Composition addTickSharp(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.84f, 44);
    }

    public static VibrationEffect.Composition addTickBright(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.74f, 52);
    }

    public static VibrationEffect.Composition addTickNudge(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.68f, 56);
    }

    public static VibrationEffect.Composition addClickDelicate(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.90f, 30);
    }

    public static VibrationEffect.Composition addClickHeavy(VibrationEffect.Composition composition) {
        // CLICK at the maximum scale of 1.00, after 46 ms.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 1.00f, 46);
    }

    public static VibrationEffect.Composition addPrimitiveFull(VibrationEffect.Composition composition, int effectId) {
        // Two-argument overload: the caller's primitive at full scale 1.0 with no delay.
        return composition.addPrimitive(effectId, 1.0f);
    }

    public static VibrationEffect.Composition addClickTail(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.90f, 60);
    }

    public static VibrationEffect.Composition addTickFirm(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.76f, 50);
    }

    public static VibrationEffect.Composition addTickWide(VibrationEffect.Composition composition) {
        // Same scale as addTickFirm but waits 54 ms instead of 50.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.76f, 54);
    }

    public static VibrationEffect.Composition addTickBlunt(VibrationEffect.Composition composition) {
        // Strongest TICK scale here, 0.94, paired with the shortest delay, 36 ms.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.94f, 36);
    }

    public static VibrationEffect.Composition addTickCrisp(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.80f, 50);
    }

    public static VibrationEffect.Composition addTickSubtle(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.90f, 38);
    }

    public static VibrationAttributes.Builder setHapticUsage(VibrationAttributes.Builder builder) {
        // Sets only the usage; other attribute fields stay as the builder had them.
        return builder.setUsage(VibrationAttributes.USAGE_TOUCH);
    }
}
