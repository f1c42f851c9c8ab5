// Stand-in for TypesProto.FloatProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class FloatProp extends LiteMessage {
    private static final FloatProp DEFAULT_INSTANCE = register(FloatProp::new, "value_");
    private float value_;

    public static FloatProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(FloatProp message, float value) {
        message.value_ = value;
    }

    public final float getValue() {
        return value_;
    }
}
