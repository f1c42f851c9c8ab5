// Stands in for merged statics: Compose Size(w, h) (d) and CornerRadius(x, y) (b) packing, and
// kotlin.ResultKt throwOnFailure (b0) and createFailure (v), handed on to kotlin.ResultKt.
package G1;

import kotlin.ResultKt;

public final class w_2 {
    private w_2() {
    }

    private static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    public static long b(float x, float y) {
        return pack(x, y);
    }

    public static void b0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static long d(float width, float height) {
        return pack(width, height);
    }

    public static Object v(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
