// Stand-in for TypesProto.BoolProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class BoolProp extends LiteMessage {
    private static final BoolProp DEFAULT_INSTANCE = register(BoolProp::new, "value_");
    private boolean value_;

    public static BoolProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(BoolProp message, boolean value) {
        message.value_ = value;
    }

    public final boolean getValue() {
        return value_;
    }
}
