/*
 * Number helpers for the audio code: clamping into a range and exponential decay.
 */
package math;

import app.work.storage.Clamping;

public final class AudioMath {
    private AudioMath() {
    }

    /** value * e^(negTime * rate): an envelope that has decayed for the given (negated) time. */
    public static double decayed(double negTime, double rate, double value) {
        return value * Math.exp(negTime * rate);
    }

    /** The value kept within [min, max]; min above max is an error. */
    public static int coerceIn(int value, int min, int max) {
        return Clamping.clampInt(value, min, max);
    }

    /** The value kept within [min, max]; min above max is an error. */
    public static double clamp(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : (value > max ? max : value);
    }
}
