// Stand-in for LayoutElementProto.HorizontalAlignmentProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class HorizontalAlignProp extends LiteMessage {
    private static final HorizontalAlignProp DEFAULT_INSTANCE = register(HorizontalAlignProp::new, "value_");
    private int value_;

    public static HorizontalAlignProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(HorizontalAlignProp message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
        return value_;
    }
}
