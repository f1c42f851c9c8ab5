// Stand-in for ActionProto.AndroidIntExtra of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class PageExtraMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final PageExtraMessage DEFAULT_INSTANCE = new PageExtraMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int value_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(PageExtraMessage.class, DEFAULT_INSTANCE);
    }

    public static PageExtraMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setValue(PageExtraMessage message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
        return value_;
    }

    /** The page the tile opens: 1, the reminders page. */
    public static void setPresetValue(PageExtraMessage message) {
        message.value_ = 1;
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
                return new PageExtraMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (PageExtraMessage.class) {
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
