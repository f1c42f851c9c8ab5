// Stand-in for ActionProto.AndroidExtra of ProtoLayout (protobuf-lite message with a oneof; called members only).
package layout;

public final class ExtraValueMessage extends app.tiles.layout.LiteMessage {
    private static final ExtraValueMessage DEFAULT_INSTANCE = register(ExtraValueMessage::new,
            "inner_", "innerCase_", layout.OriginExtraMessage.class, layout.PageExtraMessage.class,
            layout.BooleanExtraMessage.class);
    private int innerCase_ = 0;
    private Object inner_;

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
}
