// Stand-in for androidx.collection.ArrayMap under the name collection.CompactMap.
package collection;

public class CompactMap extends java.util.HashMap<Object, Object> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
