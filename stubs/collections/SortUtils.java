// Stands in for kotlin.collections' sortWith: in-place list sorting.
package collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortUtils {
    private SortUtils() {
    }

    /** Sorts the list in place; equal elements keep their order. */
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
