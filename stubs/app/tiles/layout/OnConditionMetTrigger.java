// Stand-in for TriggerProto.OnConditionMetTrigger of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class OnConditionMetTrigger extends LiteMessage {
    private static final OnConditionMetTrigger DEFAULT_INSTANCE = register(OnConditionMetTrigger::new);

    public static OnConditionMetTrigger getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
