// Stand-in for ActionProto.AndroidBooleanExtra of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class BooleanExtraMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final BooleanExtraMessage DEFAULT_INSTANCE = new BooleanExtraMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private boolean value_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(BooleanExtraMessage.class, DEFAULT_INSTANCE);
    }

    public static BooleanExtraMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setValue(BooleanExtraMessage message, boolean value) {
        message.value_ = value;
    }

    public final boolean getValue() {
        return value_;
    }

    /** The quick-record flag is always true. */
    public static void setValueTrue(BooleanExtraMessage message) {
        message.value_ = true;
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
                return new BooleanExtraMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (BooleanExtraMessage.class) {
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
