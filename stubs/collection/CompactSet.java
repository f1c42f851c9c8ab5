// Stand-in for androidx.collection.ArraySet under the name collection.CompactSet.
package collection;

public class CompactSet extends java.util.HashSet<Object> {
}
