// Stand-in for ModifiersProto.Background of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class BackgroundMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final BackgroundMessage DEFAULT_INSTANCE = new BackgroundMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private app.tiles.layout.ColorProp color_;
    private layout.CornerMessage corner_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(BackgroundMessage.class, DEFAULT_INSTANCE);
    }

    public static BackgroundMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setColor(BackgroundMessage message, app.tiles.layout.ColorProp value) {
        value.getClass();
        message.color_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.ColorProp getColor() {
        return color_ == null ? app.tiles.layout.ColorProp.getDefaultInstance() : color_;
    }

    public final boolean hasColor() {
        return (bitField0_ & 1) != 0;
    }

    public static void setCorner(BackgroundMessage message, layout.CornerMessage value) {
        value.getClass();
        message.corner_ = value;
        message.bitField0_ |= 2;
    }

    public final layout.CornerMessage getCorner() {
        return corner_ == null ? layout.CornerMessage.getDefaultInstance() : corner_;
    }

    public final boolean hasCorner() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"color_", "corner_"});
            case 3:
                return new BackgroundMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (BackgroundMessage.class) {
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
