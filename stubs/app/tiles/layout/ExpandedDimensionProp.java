// Stand-in for DimensionProto.ExpandedDimensionProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class ExpandedDimensionProp extends LiteMessage {
    private static final ExpandedDimensionProp DEFAULT_INSTANCE = register(ExpandedDimensionProp::new, "layoutWeight_");
    private int bitField0_;
    private app.tiles.layout.FloatProp layoutWeight_;

    public static ExpandedDimensionProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public final app.tiles.layout.FloatProp getLayoutWeight() {
        return layoutWeight_ == null ? app.tiles.layout.FloatProp.getDefaultInstance() : layoutWeight_;
    }

    public final boolean hasLayoutWeight() {
        return (bitField0_ & 1) != 0;
    }
}
