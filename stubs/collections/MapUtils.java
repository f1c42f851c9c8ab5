// Stands in for kotlin.collections' mapOf/hashMapOf: builds maps from key/value pairs; a later pair
// with the same key replaces the earlier value.
package collections;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import pairs.KeyValue;

public final class MapUtils {
    private MapUtils() {
    }

    /** Keeps the order in which the pairs are given. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(KeyValue<? extends K, ? extends V>... pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(pairs.length * 2);
        for (KeyValue<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOfPairs(KeyValue<? extends K, ? extends V>... pairs) {
        return mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> hashMapOf(KeyValue<? extends K, ? extends V>... pairs) {
        HashMap<K, V> map = new HashMap<>(pairs.length * 2);
        for (KeyValue<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
