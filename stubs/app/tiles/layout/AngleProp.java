// Stand-in for DimensionProto.DegreesProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class AngleProp extends LiteMessage {
    private static final AngleProp DEFAULT_INSTANCE = register(AngleProp::new);

    public static AngleProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
