// Stand-in for ActionProto.LaunchAction of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class LaunchActionMessage extends app.tiles.layout.LiteMessage {
    private static final LaunchActionMessage DEFAULT_INSTANCE = register(LaunchActionMessage::new, "activity_");
    private int bitField0_;
    private app.tiles.layout.ComponentInfo activity_;

    public static LaunchActionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setActivity(LaunchActionMessage message, app.tiles.layout.ComponentInfo value) {
        value.getClass();
        message.activity_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.ComponentInfo getActivity() {
        return activity_ == null ? app.tiles.layout.ComponentInfo.getDefaultInstance() : activity_;
    }

    public final boolean hasActivity() {
        return (bitField0_ & 1) != 0;
    }
}
