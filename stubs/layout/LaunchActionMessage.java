// Stand-in for ActionProto.LaunchAction of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class LaunchActionMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final LaunchActionMessage DEFAULT_INSTANCE = new LaunchActionMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private app.tiles.layout.ComponentInfo activity_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(LaunchActionMessage.class, DEFAULT_INSTANCE);
    }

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

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"activity_"});
            case 3:
                return new LaunchActionMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (LaunchActionMessage.class) {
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
