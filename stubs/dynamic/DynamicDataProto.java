// Stand-in for DynamicProto.DynamicString of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class DynamicDataProto extends app.tiles.layout.LiteMessage {
    private static final DynamicDataProto DEFAULT_INSTANCE = register(DynamicDataProto::new, dynamic.DynamicDataBuilder::new,
            "fixedString_", "fingerprint_");
    private int bitField0_;
    private dynamic.ParcelStringIntPair fixedString_;
    private layout.NodeFingerprintMessage fingerprint_;

    public static DynamicDataProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static dynamic.DynamicDataBuilder newBuilder() {
        return (dynamic.DynamicDataBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setFixedString(DynamicDataProto message, dynamic.ParcelStringIntPair value) {
        value.getClass();
        message.fixedString_ = value;
        message.bitField0_ |= 1;
    }

    public final dynamic.ParcelStringIntPair getFixedString() {
        return fixedString_ == null ? dynamic.ParcelStringIntPair.getDefaultInstance() : fixedString_;
    }

    public final boolean hasFixedString() {
        return (bitField0_ & 1) != 0;
    }

    public static void setFingerprint(DynamicDataProto message, layout.NodeFingerprintMessage value) {
        value.getClass();
        message.fingerprint_ = value;
        message.bitField0_ |= 2;
    }

    public final layout.NodeFingerprintMessage getFingerprint() {
        return fingerprint_ == null ? layout.NodeFingerprintMessage.getDefaultInstance() : fingerprint_;
    }

    public final boolean hasFingerprint() {
        return (bitField0_ & 2) != 0;
    }
}
