// Stand-in for FingerprintProto.TreeFingerprint of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class FingerprintTreeMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final FingerprintTreeMessage DEFAULT_INSTANCE = new FingerprintTreeMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private layout.NodeFingerprintMessage root_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(FingerprintTreeMessage.class, DEFAULT_INSTANCE);
    }

    public static FingerprintTreeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setRoot(FingerprintTreeMessage message, layout.NodeFingerprintMessage value) {
        value.getClass();
        message.root_ = value;
        message.bitField0_ |= 1;
    }

    public final layout.NodeFingerprintMessage getRoot() {
        return root_ == null ? layout.NodeFingerprintMessage.getDefaultInstance() : root_;
    }

    public final boolean hasRoot() {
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
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"root_"});
            case 3:
                return new FingerprintTreeMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (FingerprintTreeMessage.class) {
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
