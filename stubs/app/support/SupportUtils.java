// Stand-in for kotlin.io.CloseableKt.closeFinally and kotlin.math.MathKt.roundToInt under the name app.support.SupportUtils.
package app.support;

import java.io.Closeable;

public final class SupportUtils {
    private SupportUtils() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
