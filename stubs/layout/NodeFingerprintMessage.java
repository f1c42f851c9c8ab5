// Stand-in for FingerprintProto.NodeFingerprint of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class NodeFingerprintMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final NodeFingerprintMessage DEFAULT_INSTANCE = new NodeFingerprintMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int selfTypeValue_;
    private int selfPropsValue_;
    private int childNodesValue_;
    private androidx.wear.protolayout.protobuf.B_2 childNodes_ = androidx.wear.protolayout.protobuf.Z_2.g;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(NodeFingerprintMessage.class, DEFAULT_INSTANCE);
    }

    public static NodeFingerprintMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setSelfTypeValue(NodeFingerprintMessage message, int value) {
        message.selfTypeValue_ = value;
    }

    public final int getSelfTypeValue() {
        return selfTypeValue_;
    }

    public static void setSelfPropsValue(NodeFingerprintMessage message, int value) {
        message.selfPropsValue_ = value;
    }

    public final int getSelfPropsValue() {
        return selfPropsValue_;
    }

    public static void setChildNodesValue(NodeFingerprintMessage message, int value) {
        message.childNodesValue_ = value;
    }

    public final int getChildNodesValue() {
        return childNodesValue_;
    }

    public static void addChildNode(NodeFingerprintMessage message, layout.NodeFingerprintMessage value) {
        value.getClass();
        if (!((androidx.wear.protolayout.protobuf.Z_2) message.childNodes_).isModifiable()) {
            androidx.wear.protolayout.protobuf.Z_2 copy = new androidx.wear.protolayout.protobuf.Z_2();
            copy.addAll(message.childNodes_);
            message.childNodes_ = copy;
        }
        message.childNodes_.add(value);
    }

    public final java.util.List<layout.NodeFingerprintMessage> getChildNodesList() {
        return java.util.Collections.unmodifiableList(childNodes_);
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"selfTypeValue_", "selfPropsValue_", "childNodesValue_", "childNodes_"});
            case 3:
                return new NodeFingerprintMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (NodeFingerprintMessage.class) {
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
