// Stands in for merged statics: Compose Offset(x, y) packing (b), kotlin.ranges.RangesKt.coerceIn (l, m), handed on to RangesKt, and Play services' Tasks.await (e).
package O1;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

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

    public static Object e(Task<?> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
