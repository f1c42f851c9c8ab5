// Stand-in for LayoutElementProto.TextOverflowProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class OverflowProp extends androidx.wear.protolayout.protobuf.y_2 {
    private static final OverflowProp DEFAULT_INSTANCE = new OverflowProp();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int value_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(OverflowProp.class, DEFAULT_INSTANCE);
    }

    public static OverflowProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(OverflowProp message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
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
                return new OverflowProp();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (OverflowProp.class) {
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
