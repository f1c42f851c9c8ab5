// Stand-in for LayoutElementProto.AndroidTextStyle of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class ParcelStringLong extends LiteMessage {
    private static final ParcelStringLong DEFAULT_INSTANCE = register(ParcelStringLong::new);

    public static ParcelStringLong getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
