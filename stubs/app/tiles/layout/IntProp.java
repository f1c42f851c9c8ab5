// Stand-in for TypesProto.Int32Prop of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class IntProp extends LiteMessage {
    private static final IntProp DEFAULT_INSTANCE = register(IntProp::new, "value_");
    private int value_;

    public static IntProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(IntProp message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
        return value_;
    }
}
