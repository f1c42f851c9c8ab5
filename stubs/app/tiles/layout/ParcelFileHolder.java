// Stand-in for DimensionProto.EmProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class ParcelFileHolder extends LiteMessage {
    private static final ParcelFileHolder DEFAULT_INSTANCE = register(ParcelFileHolder::new, "value_");
    private float value_;

    public static ParcelFileHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(ParcelFileHolder message, float value) {
        message.value_ = value;
    }

    public final float getValue() {
        return value_;
    }
}
