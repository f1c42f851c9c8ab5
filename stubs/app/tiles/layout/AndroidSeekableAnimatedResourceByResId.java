// Stand-in for ResourceProto.AndroidSeekableAnimatedImageResourceByResId of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class AndroidSeekableAnimatedResourceByResId extends LiteMessage {
    private static final AndroidSeekableAnimatedResourceByResId DEFAULT_INSTANCE = register(AndroidSeekableAnimatedResourceByResId::new);

    public static AndroidSeekableAnimatedResourceByResId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
