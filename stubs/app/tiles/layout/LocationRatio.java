// Stand-in for DimensionProto.BoundingBoxRatio of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class LocationRatio extends LiteMessage {
    private static final LocationRatio DEFAULT_INSTANCE = register(LocationRatio::new);

    public static LocationRatio getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
