// Stand-in for TriggerProto.OnLoadTrigger of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class OnLoadTrigger extends LiteMessage {
    private static final OnLoadTrigger DEFAULT_INSTANCE = register(OnLoadTrigger::new);

    public static OnLoadTrigger getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** Read by Trigger only to touch this class. */
    public static final int CLASS_INIT_MARKER = 0;
}
