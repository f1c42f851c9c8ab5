// Stand-in for ModifiersProto.Corner of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class CornerMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final CornerMessage DEFAULT_INSTANCE = new CornerMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private app.tiles.layout.DimensionProp radius_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(CornerMessage.class, DEFAULT_INSTANCE);
    }

    public static CornerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setRadius(CornerMessage message, app.tiles.layout.DimensionProp value) {
        value.getClass();
        message.radius_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.DimensionProp getRadius() {
        return radius_ == null ? app.tiles.layout.DimensionProp.getDefaultInstance() : radius_;
    }

    public final boolean hasRadius() {
        return (bitField0_ & 1) != 0;
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"radius_"});
            case 3:
                return new CornerMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (CornerMessage.class) {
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
