// Stand-in for LayoutElementProto.Layout of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class LayoutMessage extends app.tiles.layout.LiteMessage {
    private static final LayoutMessage DEFAULT_INSTANCE = register(LayoutMessage::new, "root_", "fingerprint_");
    private int bitField0_;
    private app.tiles.layout.LayoutContent root_;
    private layout.FingerprintTreeMessage fingerprint_;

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
}
