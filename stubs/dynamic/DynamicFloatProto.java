// Stand-in for DynamicProto.DynamicFloat of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

/**
 * Unlike ProtoLayout's DynamicFloat, where animatable, conditional and int32-to-float are cases of
 * one oneof, so setting one clears the others, this stub gives each its own bit: several can be
 * set and report true together.
 */
public final class DynamicFloatProto extends app.tiles.layout.LiteMessage {
    private static final DynamicFloatProto DEFAULT_INSTANCE = register(DynamicFloatProto::new, dynamic.DynamicFloatBuilder::new,
            "animatable_", "conditional_", "int32ToFloat_", "fingerprint_");
    private int bitField0_;
    private dynamic.AnimatableDynamicFloat animatable_;
    private dynamic.ConditionalFloatOp conditional_;
    private dynamic.Int32ToFloatOp int32ToFloat_;
    private layout.NodeFingerprintMessage fingerprint_;

    public static DynamicFloatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static dynamic.DynamicFloatBuilder newBuilder() {
        return (dynamic.DynamicFloatBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setAnimatable(DynamicFloatProto message, dynamic.AnimatableDynamicFloat value) {
        value.getClass();
        message.animatable_ = value;
        message.bitField0_ |= 1;
    }

    public final dynamic.AnimatableDynamicFloat getAnimatable() {
        return animatable_ == null ? dynamic.AnimatableDynamicFloat.getDefaultInstance() : animatable_;
    }

    public final boolean hasAnimatable() {
        return (bitField0_ & 1) != 0;
    }

    public static void setConditional(DynamicFloatProto message, dynamic.ConditionalFloatOp value) {
        value.getClass();
        message.conditional_ = value;
        message.bitField0_ |= 2;
    }

    public final dynamic.ConditionalFloatOp getConditional() {
        return conditional_ == null ? dynamic.ConditionalFloatOp.getDefaultInstance() : conditional_;
    }

    public final boolean hasConditional() {
        return (bitField0_ & 2) != 0;
    }

    public static void setInt32ToFloat(DynamicFloatProto message, dynamic.Int32ToFloatOp value) {
        value.getClass();
        message.int32ToFloat_ = value;
        message.bitField0_ |= 4;
    }

    public final dynamic.Int32ToFloatOp getInt32ToFloat() {
        return int32ToFloat_ == null ? dynamic.Int32ToFloatOp.getDefaultInstance() : int32ToFloat_;
    }

    public final boolean hasInt32ToFloat() {
        return (bitField0_ & 4) != 0;
    }

    public static void setFingerprint(DynamicFloatProto message, layout.NodeFingerprintMessage value) {
        value.getClass();
        message.fingerprint_ = value;
        message.bitField0_ |= 8;
    }

    public final layout.NodeFingerprintMessage getFingerprint() {
        return fingerprint_ == null ? layout.NodeFingerprintMessage.getDefaultInstance() : fingerprint_;
    }

    public final boolean hasFingerprint() {
        return (bitField0_ & 8) != 0;
    }
}
