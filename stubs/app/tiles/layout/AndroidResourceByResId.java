// Stand-in for ResourceProto.AndroidImageResourceByResId of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class AndroidResourceByResId extends LiteMessage {
    private static final AndroidResourceByResId DEFAULT_INSTANCE = register(AndroidResourceByResId::new);

    public static AndroidResourceByResId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
