// Stand-in for TypesProto.BoolProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class BoolProp extends androidx.wear.protolayout.protobuf.y_2 {
    private static final BoolProp DEFAULT_INSTANCE = new BoolProp();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private boolean value_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(BoolProp.class, DEFAULT_INSTANCE);
    }

    public static BoolProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(BoolProp message, boolean value) {
        message.value_ = value;
    }

    public final boolean getValue() {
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
                return new BoolProp();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (BoolProp.class) {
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
