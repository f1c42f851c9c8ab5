// Stand-in for DynamicProto.DynamicColor of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class DynamicColor extends app.tiles.layout.LiteMessage {
    private static final DynamicColor DEFAULT_INSTANCE = register(DynamicColor::new);

    public static DynamicColor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
