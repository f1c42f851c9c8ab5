// Stand-in for ModifiersProto.SpanModifiers of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class ElementModifiers extends LiteMessage {
    private static final ElementModifiers DEFAULT_INSTANCE = register(ElementModifiers::new);

    public static ElementModifiers getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
