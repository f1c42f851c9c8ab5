// Stand-in for DynamicProto.DynamicString of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class DynamicDataProto extends androidx.wear.protolayout.protobuf.y_2 {
    private static final DynamicDataProto DEFAULT_INSTANCE = new DynamicDataProto();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private dynamic.ParcelStringIntPair fixedString_;
    private layout.NodeFingerprintMessage fingerprint_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(DynamicDataProto.class, DEFAULT_INSTANCE);
    }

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

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"fixedString_", "fingerprint_"});
            case 3:
                return new DynamicDataProto();
            case 4:
                return new dynamic.DynamicDataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DynamicDataProto.class) {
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
