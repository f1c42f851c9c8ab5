/*
 * Static helpers that each append one primitive to a VibrationEffect.Composition with a fixed or
 * caller-given scale and delay. The three-argument addPrimitive takes the delay in milliseconds,
 * counted from the end of the previous element, and the two-argument form uses no delay. Most
 * helpers return the same composition so calls can chain; the void ones still modify it in place.
 */
package app.assist3;

import android.os.VibrationEffect;

// ── VibrationEffect.Composition 原语 ──

public abstract class VibrationCompositions {
    public static void addClickSoft(VibrationEffect.Composition composition) {
        // Appends CLICK at scale 0.92 after 18 ms; the builder's return value is dropped, so
        // callers cannot chain on this helper.
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.92f, 18);
    }

    public static VibrationEffect.Composition addQuickFallStrong(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.88f, 48);
    }

    public static VibrationEffect.Composition addPrimitiveStrong(VibrationEffect.Composition composition, int effectId) {
        // Same shape as addPrimitiveHigh but at scale 0.50 instead of 0.52; both wait 95 ms.
        return composition.addPrimitive(effectId, 0.50f, 95);
    }

    public static VibrationEffect.Composition addPrimitiveHigh(VibrationEffect.Composition composition, int effectId) {
        return composition.addPrimitive(effectId, 0.52f, 95);
    }

    public static VibrationEffect.Composition addClickFull(VibrationEffect.Composition composition) {
        // Two-argument form: scale 1.0, the maximum, with no delay.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 1.0f);
    }

    public static VibrationEffect.Composition addClickMedium(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.90f, 68);
    }

    public static VibrationEffect.Composition addPrimitiveCustom(VibrationEffect.Composition composition, int effectId, float scale) {
        // The caller's scale is passed on unchecked, and the platform rejects values outside 0 to
        // 1; the delay is fixed at 18 ms.
        return composition.addPrimitive(effectId, scale, 18);
    }

    public static VibrationEffect.Composition addQuickFallMedium(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.86f, 48);
    }

    public static void addClickSoftTail(VibrationEffect.Composition composition) {
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.70f, 42);
    }

    public static VibrationEffect.Composition addClickScaled(VibrationEffect.Composition composition, float scale) {
        // Same as addClickFull when scale is 1.0; with 0.5, CLICK plays at half that scale
        // with no delay.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, scale);
    }

    public static VibrationEffect.Composition addQuickFallHeavy(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.84f, 50);
    }

    public static void addClickLow(VibrationEffect.Composition composition) {
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.72f, 38);
    }

    public static void addSpinPulse(VibrationEffect.Composition composition) {
        // The only helper here using QUICK_RISE, with no delay and no return value.
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, 0.62f);
    }

    public static void addClickBare(VibrationEffect.Composition composition) {
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.90f);
    }

    public static VibrationEffect.Composition addQuickFallLight(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.60f, 48);
    }

    public static VibrationEffect.Composition addQuickFallSoft(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.58f, 55);
    }

    public static VibrationEffect.Composition addPrimitiveAt(VibrationEffect.Composition composition, int effectId) {
        return composition.addPrimitive(effectId, 0.48f, 85);
    }

    public static VibrationEffect.Composition addClickStrong2(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.88f, 95);
    }

    public static VibrationEffect.Composition addQuickFallFaint(VibrationEffect.Composition composition) {
        // Uses the weakest fixed scale here, 0.30, with a short 28 ms lead.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.30f, 28);
    }

    public static VibrationEffect.Composition addQuickFallBare(VibrationEffect.Composition composition) {
        // TICK at 0.48 with no delay, unlike the other TICK helpers, which all wait
        // at least 20 ms.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.48f);
    }

    public static VibrationEffect.Composition addPrimitiveDull(VibrationEffect.Composition composition, int effectId) {
        return composition.addPrimitive(effectId, 0.46f, 88);
    }

    public static VibrationEffect.Composition addPrimitiveSharp(VibrationEffect.Composition composition, int effectId) {
        return composition.addPrimitive(effectId, 0.46f, 95);
    }

    public static VibrationEffect.Composition addPrimitiveMid(VibrationEffect.Composition composition, int effectId) {
        return composition.addPrimitive(effectId, 0.50f, 85);
    }

    public static VibrationEffect.Composition addClickTight(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.88f, 21);
    }

    public static VibrationEffect.Composition addClickWeak(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.68f, 36);
    }

    public static VibrationEffect.Composition addPrimitiveBright(VibrationEffect.Composition composition, int effectId) {
        return composition.addPrimitive(effectId, 0.54f, 85);
    }

    public static VibrationEffect.Composition addClickLong(VibrationEffect.Composition composition) {
        // Longest fixed delay in this set: 118 ms before the click.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.90f, 118);
    }

    public static VibrationEffect.Composition addPrimitiveLight(VibrationEffect.Composition composition, int effectId) {
        return composition.addPrimitive(effectId, 0.44f, 52);
    }

    public static VibrationEffect.Composition addTickScaled(VibrationEffect.Composition composition, float scale) {
        // Caller-set scale for TICK after 20 ms; for example, 0.64 matches addTickMedium's
        // scale but starts 28 ms sooner.
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, scale, 20);
    }

    public static VibrationEffect.Composition addTickMedium(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.64f, 48);
    }
}
