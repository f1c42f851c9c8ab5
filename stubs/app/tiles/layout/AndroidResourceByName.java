// Stand-in for ResourceProto.AndroidImageResourceByName of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class AndroidResourceByName extends LiteMessage {
    private static final AndroidResourceByName DEFAULT_INSTANCE = register(AndroidResourceByName::new);

    public static AndroidResourceByName getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
