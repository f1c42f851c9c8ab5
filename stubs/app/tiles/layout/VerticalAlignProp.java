// Stand-in for LayoutElementProto.VerticalAlignmentProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class VerticalAlignProp extends LiteMessage {
    private static final VerticalAlignProp DEFAULT_INSTANCE = register(VerticalAlignProp::new, "value_");
    private int value_;

    public static VerticalAlignProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(VerticalAlignProp message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
        return value_;
    }
}
