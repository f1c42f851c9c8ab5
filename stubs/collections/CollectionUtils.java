// Stands in for kotlin.collections' collectionSizeOrDefault and array-to-list copy.
package collections;

import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or 10 as a capacity guess for other iterables. */
    public static int collectionSizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static <T> List<T> toList(T[] items) {
        return ArrayUtils.toList(items);
    }
}
