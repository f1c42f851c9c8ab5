// Stand-in for ResourceProto.AndroidImageResourceByContentUri of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class AndroidContentUri extends LiteMessage {
    private static final AndroidContentUri DEFAULT_INSTANCE = register(AndroidContentUri::new);

    public static AndroidContentUri getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
