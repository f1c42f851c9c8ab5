// Stand-in for ActionProto.Action of ProtoLayout (protobuf-lite message with a oneof; called members only).
package app.tiles.layout;

public final class OnClickAction extends androidx.wear.protolayout.protobuf.y_2 {
    private static final OnClickAction DEFAULT_INSTANCE = new OnClickAction();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int innerCase_ = 0;
    private Object inner_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(OnClickAction.class, DEFAULT_INSTANCE);
    }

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

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"inner_", "innerCase_", layout.LaunchActionMessage.class});
            case 3:
                return new OnClickAction();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (OnClickAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new androidx.wear.protolayout.protobuf.x_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
