// Stand-in for StateProto.State of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class RequestStateProp extends LiteMessage {
    private static final RequestStateProp DEFAULT_INSTANCE = register(RequestStateProp::new);

    public static RequestStateProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
