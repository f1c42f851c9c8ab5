// Stands in for kotlin.collections.ArraysKt.asList(byte[]); hands on to it.
package c2;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class h_2 {
    private h_2() {
    }

    public static List s0(byte[] bytes) {
        return ArraysKt.asList(bytes);
    }
}
