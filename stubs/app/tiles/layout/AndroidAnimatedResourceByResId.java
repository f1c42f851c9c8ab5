// Stand-in for ResourceProto.AndroidAnimatedImageResourceByResId of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class AndroidAnimatedResourceByResId extends LiteMessage {
    private static final AndroidAnimatedResourceByResId DEFAULT_INSTANCE = register(AndroidAnimatedResourceByResId::new);

    public static AndroidAnimatedResourceByResId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
