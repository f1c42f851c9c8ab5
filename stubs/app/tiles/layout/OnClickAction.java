// Stand-in for ActionProto.Action of ProtoLayout (protobuf-lite message with a oneof; called members only).
package app.tiles.layout;

public final class OnClickAction extends LiteMessage {
    private static final OnClickAction DEFAULT_INSTANCE = register(OnClickAction::new,
            "inner_", "innerCase_", layout.LaunchActionMessage.class);
    private int innerCase_ = 0;
    private Object inner_;

    public static OnClickAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setLaunchAction(OnClickAction message, layout.LaunchActionMessage value) {
        value.getClass();
        message.inner_ = value;
        message.innerCase_ = 1;
    }

    public final layout.LaunchActionMessage getLaunchAction() {
        return innerCase_ == 1 ? (layout.LaunchActionMessage) inner_ : layout.LaunchActionMessage.getDefaultInstance();
    }

    public final boolean hasLaunchAction() {
        return innerCase_ == 1;
    }
}
