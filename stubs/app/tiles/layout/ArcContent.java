// Stand-in for LayoutElementProto.ArcLayoutElement of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class ArcContent extends LiteMessage {
    private static final ArcContent DEFAULT_INSTANCE = register(ArcContent::new);

    public static ArcContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
