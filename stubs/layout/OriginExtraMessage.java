// Stand-in for ActionProto.AndroidStringExtra of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class OriginExtraMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final OriginExtraMessage DEFAULT_INSTANCE = new OriginExtraMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private String value_ = "";

    static {
        androidx.wear.protolayout.protobuf.y_2.o(OriginExtraMessage.class, DEFAULT_INSTANCE);
    }

    public static OriginExtraMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setValue(OriginExtraMessage message, String value) {
        value.getClass();
        message.value_ = value;
    }

    public final String getValue() {
        return value_;
    }

    /** The launch origin the tile reports. */
    public static void setPresetValue(OriginExtraMessage message) {
        message.value_ = "wear_tile";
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
                return new OriginExtraMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (OriginExtraMessage.class) {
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
