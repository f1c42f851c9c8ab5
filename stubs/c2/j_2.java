// Stands in for kotlin.collections.CollectionsKt.listOf(vararg), which is ArraysKt.asList; hands on to it.
package c2;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class j_2 {
    private j_2() {
    }

    public static List v0(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
