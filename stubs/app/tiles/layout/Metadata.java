// Stand-in for ModifiersProto.ElementMetadata of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class Metadata extends LiteMessage {
    private static final Metadata DEFAULT_INSTANCE = register(Metadata::new);

    public static Metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
