// Stand-in for DynamicProto.DynamicBool of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class DynamicBool extends app.tiles.layout.LiteMessage {
    private static final DynamicBool DEFAULT_INSTANCE = register(DynamicBool::new);

    public static DynamicBool getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
