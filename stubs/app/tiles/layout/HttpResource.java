// Stand-in for ResourceProto.HttpImageResource of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class HttpResource extends LiteMessage {
    private static final HttpResource DEFAULT_INSTANCE = register(HttpResource::new);

    public static HttpResource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
