// Stand-in for Compose's DepthComparator (kind 1): orders layout nodes by depth, then by identity so distinct nodes never tie.
package node;

import java.util.Comparator;

public final class ParcelIntSource implements Comparator<ParcelTextItem> {
    private final int kind;

    public ParcelIntSource(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ParcelTextItem a, ParcelTextItem b) {
        int byDepth = Integer.compare(a.getDepth(), b.getDepth());
        if (byDepth != 0) return byDepth;
        return Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
