// Stand-in for ActionProto.AndroidBooleanExtra of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class BooleanExtraMessage extends app.tiles.layout.LiteMessage {
    private static final BooleanExtraMessage DEFAULT_INSTANCE = register(BooleanExtraMessage::new, "value_");
    private boolean value_;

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
}
