// Stand-in for DimensionProto.ContainerDimension of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class ContainerDimensionMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final ContainerDimensionMessage DEFAULT_INSTANCE = new ContainerDimensionMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private app.tiles.layout.DimensionProp linearDimension_;
    private app.tiles.layout.ExpandedDimensionProp expandedDimension_;
    private app.tiles.layout.WrappedDimensionProp wrappedDimension_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(ContainerDimensionMessage.class, DEFAULT_INSTANCE);
    }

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

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"linearDimension_", "expandedDimension_", "wrappedDimension_"});
            case 3:
                return new ContainerDimensionMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ContainerDimensionMessage.class) {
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
