// Stand-in for DimensionProto.ExpandedDimensionProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class ExpandedDimensionProp extends androidx.wear.protolayout.protobuf.y_2 {
    private static final ExpandedDimensionProp DEFAULT_INSTANCE = new ExpandedDimensionProp();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private app.tiles.layout.FloatProp layoutWeight_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(ExpandedDimensionProp.class, DEFAULT_INSTANCE);
    }

    public static ExpandedDimensionProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setLayoutWeight(ExpandedDimensionProp message, app.tiles.layout.FloatProp value) {
        value.getClass();
        message.layoutWeight_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.FloatProp getLayoutWeight() {
        return layoutWeight_ == null ? app.tiles.layout.FloatProp.getDefaultInstance() : layoutWeight_;
    }

    public final boolean hasLayoutWeight() {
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
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"layoutWeight_"});
            case 3:
                return new ExpandedDimensionProp();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ExpandedDimensionProp.class) {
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
