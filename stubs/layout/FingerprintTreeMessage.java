// Stand-in for FingerprintProto.TreeFingerprint of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class FingerprintTreeMessage extends app.tiles.layout.LiteMessage {
    private static final FingerprintTreeMessage DEFAULT_INSTANCE = register(FingerprintTreeMessage::new, "root_");
    private int bitField0_;
    private layout.NodeFingerprintMessage root_;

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
}
