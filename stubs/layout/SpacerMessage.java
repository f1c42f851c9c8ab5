// Stand-in for LayoutElementProto.Spacer (height as a dp value) of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class SpacerMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final SpacerMessage DEFAULT_INSTANCE = new SpacerMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private app.tiles.layout.DimensionProp height_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(SpacerMessage.class, DEFAULT_INSTANCE);
    }

    public static SpacerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setHeight(SpacerMessage message, app.tiles.layout.DimensionProp value) {
        value.getClass();
        message.height_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.DimensionProp getHeight() {
        return height_ == null ? app.tiles.layout.DimensionProp.getDefaultInstance() : height_;
    }

    public final boolean hasHeight() {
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
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"height_"});
            case 3:
                return new SpacerMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (SpacerMessage.class) {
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
