// Stand-in for DimensionProto.ContainerDimension of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class ContainerDimensionMessage extends app.tiles.layout.LiteMessage {
    private static final ContainerDimensionMessage DEFAULT_INSTANCE = register(ContainerDimensionMessage::new,
            "linearDimension_", "expandedDimension_", "wrappedDimension_");
    private int bitField0_;
    private app.tiles.layout.DimensionProp linearDimension_;
    private app.tiles.layout.ExpandedDimensionProp expandedDimension_;
    private app.tiles.layout.WrappedDimensionProp wrappedDimension_;

    public static ContainerDimensionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setLinearDimension(ContainerDimensionMessage message, app.tiles.layout.DimensionProp value) {
        value.getClass();
        message.linearDimension_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.DimensionProp getLinearDimension() {
        return linearDimension_ == null ? app.tiles.layout.DimensionProp.getDefaultInstance() : linearDimension_;
    }

    public final boolean hasLinearDimension() {
        return (bitField0_ & 1) != 0;
    }

    public static void setExpandedDimension(ContainerDimensionMessage message, app.tiles.layout.ExpandedDimensionProp value) {
        value.getClass();
        message.expandedDimension_ = value;
        message.bitField0_ |= 2;
    }

    public final app.tiles.layout.ExpandedDimensionProp getExpandedDimension() {
        return expandedDimension_ == null ? app.tiles.layout.ExpandedDimensionProp.getDefaultInstance() : expandedDimension_;
    }

    public final boolean hasExpandedDimension() {
        return (bitField0_ & 2) != 0;
    }

    public static void setWrappedDimension(ContainerDimensionMessage message, app.tiles.layout.WrappedDimensionProp value) {
        value.getClass();
        message.wrappedDimension_ = value;
        message.bitField0_ |= 4;
    }

    public final app.tiles.layout.WrappedDimensionProp getWrappedDimension() {
        return wrappedDimension_ == null ? app.tiles.layout.WrappedDimensionProp.getDefaultInstance() : wrappedDimension_;
    }

    public final boolean hasWrappedDimension() {
        return (bitField0_ & 4) != 0;
    }
}
