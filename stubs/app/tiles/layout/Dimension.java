// Stand-in for DimensionProto.ExtensionDimension of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class Dimension extends LiteMessage {
    private static final Dimension DEFAULT_INSTANCE = register(Dimension::new);

    public static Dimension getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
