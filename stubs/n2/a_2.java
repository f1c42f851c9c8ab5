// Stands in for kotlin.ranges.RangesKt.coerceIn (g float); hands on to it.
package n2;

import kotlin.ranges.RangesKt;

public final class a_2 {
    private a_2() {
    }

    public static float g(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
