// Stand-in for FingerprintProto.NodeFingerprint of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class NodeFingerprintMessage extends app.tiles.layout.LiteMessage {
    private static final NodeFingerprintMessage DEFAULT_INSTANCE = register(NodeFingerprintMessage::new,
            "selfTypeValue_", "selfPropsValue_", "childNodesValue_", "childNodes_");
    private int selfTypeValue_;
    private int selfPropsValue_;
    private int childNodesValue_;
    private androidx.wear.protolayout.protobuf.B_2 childNodes_ = androidx.wear.protolayout.protobuf.Z_2.g;

    public static NodeFingerprintMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setSelfTypeValue(NodeFingerprintMessage message, int value) {
        message.selfTypeValue_ = value;
    }

    public static void setSelfPropsValue(NodeFingerprintMessage message, int value) {
        message.selfPropsValue_ = value;
    }

    public static void setChildNodesValue(NodeFingerprintMessage message, int value) {
        message.childNodesValue_ = value;
    }

    public static void addChildNode(NodeFingerprintMessage message, layout.NodeFingerprintMessage value) {
        value.getClass();
        message.childNodes_ = mutable(message.childNodes_);
        message.childNodes_.add(value);
    }
}
