// Stand-in for ActionProto.AndroidExtra of ProtoLayout (protobuf-lite message with a oneof; called members only).
package layout;

public final class ExtraValueMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final ExtraValueMessage DEFAULT_INSTANCE = new ExtraValueMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int innerCase_ = 0;
    private Object inner_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(ExtraValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ExtraValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setOriginExtra(ExtraValueMessage message, layout.OriginExtraMessage value) {
        value.getClass();
        message.inner_ = value;
        message.innerCase_ = 1;
    }

    public final layout.OriginExtraMessage getOriginExtra() {
        return innerCase_ == 1 ? (layout.OriginExtraMessage) inner_ : layout.OriginExtraMessage.getDefaultInstance();
    }

    public final boolean hasOriginExtra() {
        return innerCase_ == 1;
    }

    public static void setPageExtra(ExtraValueMessage message, layout.PageExtraMessage value) {
        value.getClass();
        message.inner_ = value;
        message.innerCase_ = 2;
    }

    public final layout.PageExtraMessage getPageExtra() {
        return innerCase_ == 2 ? (layout.PageExtraMessage) inner_ : layout.PageExtraMessage.getDefaultInstance();
    }

    public final boolean hasPageExtra() {
        return innerCase_ == 2;
    }

    public static void setBooleanExtra(ExtraValueMessage message, layout.BooleanExtraMessage value) {
        value.getClass();
        message.inner_ = value;
        message.innerCase_ = 5;
    }

    public final layout.BooleanExtraMessage getBooleanExtra() {
        return innerCase_ == 5 ? (layout.BooleanExtraMessage) inner_ : layout.BooleanExtraMessage.getDefaultInstance();
    }

    public final boolean hasBooleanExtra() {
        return innerCase_ == 5;
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"inner_", "innerCase_", layout.OriginExtraMessage.class, layout.PageExtraMessage.class, layout.BooleanExtraMessage.class});
            case 3:
                return new ExtraValueMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ExtraValueMessage.class) {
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
