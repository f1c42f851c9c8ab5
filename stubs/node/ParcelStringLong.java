// Stand-in for the ordered set inside Compose's DepthSortedSet (a TreeSet of layout nodes under the depth comparator).
package node;

import java.util.TreeSet;

public final class ParcelStringLong {
    private final TreeSet<ParcelTextItem> set;

    public ParcelStringLong(ParcelIntSource comparator) {
        this.set = new TreeSet<>(comparator);
    }

    public void add(ParcelTextItem node) {
        set.add(node);
    }

    public boolean remove(ParcelTextItem node) {
        return set.remove(node);
    }

    @Override
    public String toString() {
        return set.toString();
    }
}
