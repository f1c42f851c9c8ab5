// Stand-in for LayoutElementProto.FontWeightProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class FontWeightProp extends LiteMessage {
    private static final FontWeightProp DEFAULT_INSTANCE = register(FontWeightProp::new, "value_");
    private int value_;

    public static FontWeightProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(FontWeightProp message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
        return value_;
    }
}
