// Stand-in for DynamicProto.DynamicFloat.Builder of ProtoLayout (protobuf-lite builder with the fingerprint setter).
package dynamic;

public final class DynamicFloatBuilder extends androidx.wear.protolayout.protobuf.w_2 {
    public DynamicFloatBuilder(androidx.wear.protolayout.protobuf.y_2 defaultInstance) {
        super(defaultInstance);
    }

    /** Sets the fingerprint of the value being built. */
    public void setSource(layout.NodeFingerprintMessage fingerprint) {
        c();
        DynamicFloatProto.setFingerprint((DynamicFloatProto) e, fingerprint);
    }
}
