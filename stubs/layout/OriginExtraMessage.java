// Stand-in for ActionProto.AndroidStringExtra of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class OriginExtraMessage extends app.tiles.layout.LiteMessage {
    private static final OriginExtraMessage DEFAULT_INSTANCE = register(OriginExtraMessage::new, "value_");
    private String value_ = "";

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
        // Fixed value; the real AndroidStringExtra has no preset and stays empty until set.
        message.value_ = "wear_tile";
    }
}
