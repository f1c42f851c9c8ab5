// Stands in for merged statics: Compose Offset(x, y) packing (b) and kotlin.ranges.RangesKt.coerceIn (l, m), handed on to RangesKt.
package O1;

import kotlin.ranges.RangesKt;

public final class f_2 {
    private f_2() {
    }

    public static long b(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float l(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int m(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
