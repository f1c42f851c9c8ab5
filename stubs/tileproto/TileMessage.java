// Stand-in for TileProto.Tile of ProtoLayout (protobuf-lite message; called members only).
package tileproto;

/**
 * Holds only a tile's resources version and timeline, a subset of the fields of ProtoLayout's tile
 * message.
 */
public final class TileMessage extends app.tiles.layout.LiteMessage {
    private static final TileMessage DEFAULT_INSTANCE = register(TileMessage::new, "resourcesVersion_", "timeline_");
    private int bitField0_;
    private String resourcesVersion_ = "";
    private layout.TimelineMessage timeline_;

    public static TileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public final String getResourcesVersion() {
        return resourcesVersion_;
    }

    public static void setTimeline(TileMessage message, layout.TimelineMessage value) {
        value.getClass();
        message.timeline_ = value;
        message.bitField0_ |= 1;
    }

    public final layout.TimelineMessage getTimeline() {
        return timeline_ == null ? layout.TimelineMessage.getDefaultInstance() : timeline_;
    }

    public final boolean hasTimeline() {
        return (bitField0_ & 1) != 0;
    }

    /** The resources version the tile's layout needs. */
    public static void applyResourcesVersion(TileMessage message) {
        message.resourcesVersion_ = "2";
    }
}
