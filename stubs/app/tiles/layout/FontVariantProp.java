// Stand-in for LayoutElementProto.FontVariantProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class FontVariantProp extends LiteMessage {
    private static final FontVariantProp DEFAULT_INSTANCE = register(FontVariantProp::new, "value_");
    private int value_;

    public static FontVariantProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(FontVariantProp message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
        return value_;
    }
}
