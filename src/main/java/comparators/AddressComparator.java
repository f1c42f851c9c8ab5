/*
 * The orders the lists of places, latency stages and watch records are sorted in, chosen by kind:
 * 1 places by "distanceMeters", 2 map entries by value, 3 watch actions by "actionTimestampMs",
 * 4 watch audio records by "createdAtMs"; all ascending, a missing value first.
 */
package comparators;

import java.util.Comparator;
import java.util.Map;

public final class AddressComparator implements Comparator<Object> {
    public final int kind;

    public AddressComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 1:
                return compareValues(((Map) a).get("distanceMeters"), ((Map) b).get("distanceMeters"));
            case 2:
                return compareValues(((Map.Entry) a).getValue(), ((Map.Entry) b).getValue());
            case 3:
                return compareValues(((Map) a).get("actionTimestampMs"), ((Map) b).get("actionTimestampMs"));
            case 4:
                return compareValues(((Map) a).get("createdAtMs"), ((Map) b).get("createdAtMs"));
            default:
                throw new IllegalStateException("Unknown comparator kind " + this.kind);
        }
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
