// Stand-in for AlignmentProto.TextAlignmentProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class MultilineAlignProp extends LiteMessage {
    private static final MultilineAlignProp DEFAULT_INSTANCE = register(MultilineAlignProp::new, "value_");
    private int value_;

    public static MultilineAlignProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(MultilineAlignProp message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
        return value_;
    }
}
