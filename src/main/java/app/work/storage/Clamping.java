/*
 * Keeps a value within a range.
 */
package app.work.storage;

/**
 * Clamps int, long and float values into the inclusive range [min, max], throwing
 * IllegalArgumentException when min exceeds max; min equal to max returns that bound.
 */
public final class Clamping {
    private Clamping() {
    }

    public static int clampInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        // clampInt(12, 0, 9) returns 9 and clampInt(-3, 0, 9) returns 0.
        return value < min ? min : (value > max ? max : value);
    }

    public static long clampLong(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : (value > max ? max : value);
    }

    public static float clampFloat(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        // A NaN value fails both comparisons and comes back as NaN.
        return value < min ? min : (value > max ? max : value);
    }
}
