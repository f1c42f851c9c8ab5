// Stands in for kotlin.collections' array-to-list functions (asList, toList, filterNotNull).
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A fixed-size list view over the array. */
    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }

    /** A new list with the array's elements. */
    public static <T> List<T> toList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A new list with the array's non-null elements, in order. */
    public static <T> List<T> filterNotNull(T[] items) {
        ArrayList<T> out = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }
}
