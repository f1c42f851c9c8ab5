// Stand-in for LayoutElementProto.Layout of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class LayoutMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final LayoutMessage DEFAULT_INSTANCE = new LayoutMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private app.tiles.layout.LayoutContent root_;
    private layout.FingerprintTreeMessage fingerprint_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(LayoutMessage.class, DEFAULT_INSTANCE);
    }

    public static LayoutMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setRoot(LayoutMessage message, app.tiles.layout.LayoutContent value) {
        value.getClass();
        message.root_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.LayoutContent getRoot() {
        return root_ == null ? app.tiles.layout.LayoutContent.getDefaultInstance() : root_;
    }

    public final boolean hasRoot() {
        return (bitField0_ & 1) != 0;
    }

    public static void setFingerprint(LayoutMessage message, layout.FingerprintTreeMessage value) {
        value.getClass();
        message.fingerprint_ = value;
        message.bitField0_ |= 2;
    }

    public final layout.FingerprintTreeMessage getFingerprint() {
        return fingerprint_ == null ? layout.FingerprintTreeMessage.getDefaultInstance() : fingerprint_;
    }

    public final boolean hasFingerprint() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"root_", "fingerprint_"});
            case 3:
                return new LayoutMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (LayoutMessage.class) {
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
