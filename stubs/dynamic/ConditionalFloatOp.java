// Stand-in for DynamicProto.ConditionalFloatOp of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class ConditionalFloatOp extends app.tiles.layout.LiteMessage {
    private static final ConditionalFloatOp DEFAULT_INSTANCE = register(ConditionalFloatOp::new,
            "condition_", "valueIfTrue_", "valueIfFalse_");
    private int bitField0_;
    private dynamic.DynamicBool condition_;
    private dynamic.DynamicFloatProto valueIfTrue_;
    private dynamic.DynamicFloatProto valueIfFalse_;

    public static ConditionalFloatOp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final dynamic.DynamicBool getCondition() {
        return condition_ == null ? dynamic.DynamicBool.getDefaultInstance() : condition_;
    }

    public final boolean hasCondition() {
        return (bitField0_ & 1) != 0;
    }

    public final dynamic.DynamicFloatProto getValueIfTrue() {
        return valueIfTrue_ == null ? dynamic.DynamicFloatProto.getDefaultInstance() : valueIfTrue_;
    }

    public final boolean hasValueIfTrue() {
        return (bitField0_ & 2) != 0;
    }

    public final dynamic.DynamicFloatProto getValueIfFalse() {
        return valueIfFalse_ == null ? dynamic.DynamicFloatProto.getDefaultInstance() : valueIfFalse_;
    }

    public final boolean hasValueIfFalse() {
        return (bitField0_ & 4) != 0;
    }
}
