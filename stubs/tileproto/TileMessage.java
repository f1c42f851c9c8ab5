// Stand-in for TileProto.Tile of ProtoLayout (protobuf-lite message; called members only).
package tileproto;

public final class TileMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final TileMessage DEFAULT_INSTANCE = new TileMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private String resourcesVersion_ = "";
    private layout.TimelineMessage timeline_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(TileMessage.class, DEFAULT_INSTANCE);
    }

    public static TileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setResourcesVersion(TileMessage message, String value) {
        value.getClass();
        message.resourcesVersion_ = value;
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

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"resourcesVersion_", "timeline_"});
            case 3:
                return new TileMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TileMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new androidx.wear.protolayout.protobuf.x_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
