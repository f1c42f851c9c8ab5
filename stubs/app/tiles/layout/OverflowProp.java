// Stand-in for LayoutElementProto.TextOverflowProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class OverflowProp extends LiteMessage {
    private static final OverflowProp DEFAULT_INSTANCE = register(OverflowProp::new, "value_");
    private int value_;

    public static OverflowProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(OverflowProp message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
        return value_;
    }
}
