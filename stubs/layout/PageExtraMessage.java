// Stand-in for ActionProto.AndroidIntExtra of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class PageExtraMessage extends app.tiles.layout.LiteMessage {
    private static final PageExtraMessage DEFAULT_INSTANCE = register(PageExtraMessage::new, "value_");
    private int value_;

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
}
