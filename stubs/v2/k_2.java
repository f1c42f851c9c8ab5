// Stands in for kotlin.collections.ArraysKt.asList (listOf(vararg)); hands on to it.
package v2;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class k_2 {
    private k_2() {
    }

    public static List g0(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
