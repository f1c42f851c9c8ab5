// Stand-in for the Compose sentinel that DepthSortedSet (ProtoHolder kind 6) keeps in its first slot.
package node;

public final class ParcelDefaults {
    public static final ParcelDefaults DEFAULT = new ParcelDefaults();

    private ParcelDefaults() {
    }
}
