// Stand-in for ModifiersProto.AnimatedVisibility of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class ContentUpdateAnimation extends LiteMessage {
    private static final ContentUpdateAnimation DEFAULT_INSTANCE = register(ContentUpdateAnimation::new);

    public static ContentUpdateAnimation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
