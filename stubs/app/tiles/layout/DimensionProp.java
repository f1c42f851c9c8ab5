// Stand-in for DimensionProto.DpProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class DimensionProp extends LiteMessage {
    private static final DimensionProp DEFAULT_INSTANCE = register(DimensionProp::new, "value_");
    private float value_;

    public static DimensionProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setValue(DimensionProp message, float value) {
        message.value_ = value;
    }

    public final float getValue() {
        return value_;
    }
}
