// Stand-in for ModifiersProto.Transformation of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class Transformation extends LiteMessage {
    private static final Transformation DEFAULT_INSTANCE = register(Transformation::new);

    public static Transformation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
