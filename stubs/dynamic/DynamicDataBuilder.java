// Stand-in for DynamicProto.DynamicString.Builder of ProtoLayout (protobuf-lite builder with the fingerprint setter).
package dynamic;

public final class DynamicDataBuilder extends androidx.wear.protolayout.protobuf.w_2 {
    public DynamicDataBuilder(androidx.wear.protolayout.protobuf.y_2 defaultInstance) {
        super(defaultInstance);
    }

    /** Sets the fingerprint of the value being built. */
    public void setSource(layout.NodeFingerprintMessage fingerprint) {
        c();
        DynamicDataProto.setFingerprint((DynamicDataProto) e, fingerprint);
    }
}
