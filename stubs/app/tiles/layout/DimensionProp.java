// Stand-in for DimensionProto.DpProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class DimensionProp extends androidx.wear.protolayout.protobuf.y_2 {
    private static final DimensionProp DEFAULT_INSTANCE = new DimensionProp();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private float value_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(DimensionProp.class, DEFAULT_INSTANCE);
    }

    public static DimensionProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setValue(DimensionProp message, float value) {
        message.value_ = value;
    }

    public final float getValue() {
        return value_;
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case 3:
                return new DimensionProp();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DimensionProp.class) {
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
