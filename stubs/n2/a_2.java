// Stands in for kotlin.ranges.RangesKt.coerceIn (f double, g float, h int); hands on to it.
package n2;

import kotlin.ranges.RangesKt;

public final class a_2 {
    private a_2() {
    }

    public static double f(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float g(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int h(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
