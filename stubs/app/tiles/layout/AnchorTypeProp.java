// Stand-in for LayoutElementProto.ArcAnchorTypeProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class AnchorTypeProp extends LiteMessage {
    private static final AnchorTypeProp DEFAULT_INSTANCE = register(AnchorTypeProp::new);

    public static AnchorTypeProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
