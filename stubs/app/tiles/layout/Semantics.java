// Stand-in for ModifiersProto.Semantics of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class Semantics extends LiteMessage {
    private static final Semantics DEFAULT_INSTANCE = register(Semantics::new);

    public static Semantics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
