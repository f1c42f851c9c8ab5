// Stand-in for DynamicProto.DynamicInt32 of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class DynamicInt32 extends app.tiles.layout.LiteMessage {
    private static final DynamicInt32 DEFAULT_INSTANCE = register(DynamicInt32::new);

    public static DynamicInt32 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
