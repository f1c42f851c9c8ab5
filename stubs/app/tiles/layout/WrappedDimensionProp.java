// Stand-in for DimensionProto.WrappedDimensionProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class WrappedDimensionProp extends LiteMessage {
    private static final WrappedDimensionProp DEFAULT_INSTANCE = register(WrappedDimensionProp::new);

    public static WrappedDimensionProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }
}
