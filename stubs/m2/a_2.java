// Stands in for kotlin.io.CloseableKt.closeFinally (e) and kotlin.math.MathKt.roundToInt (n); hands on to them.
package m2;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    public static void e(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static int n(float value) {
        return MathKt.roundToInt(value);
    }
}
