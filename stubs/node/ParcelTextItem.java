// Stand-in for Compose's LayoutNode as DepthSortedSet (ProtoHolder kind 6) sees it: attached or not, and its depth in the tree.
package node;

public interface ParcelTextItem {
    boolean isAttached();

    int getDepth();
}
