// Stand-in for DynamicProto.ConditionalFloatOp of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class ConditionalFloatOp extends androidx.wear.protolayout.protobuf.y_2 {
    private static final ConditionalFloatOp DEFAULT_INSTANCE = new ConditionalFloatOp();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private dynamic.DynamicBool condition_;
    private dynamic.DynamicFloatProto valueIfTrue_;
    private dynamic.DynamicFloatProto valueIfFalse_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(ConditionalFloatOp.class, DEFAULT_INSTANCE);
    }

    public static ConditionalFloatOp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCondition(ConditionalFloatOp message, dynamic.DynamicBool value) {
        value.getClass();
        message.condition_ = value;
        message.bitField0_ |= 1;
    }

    public final dynamic.DynamicBool getCondition() {
        return condition_ == null ? dynamic.DynamicBool.getDefaultInstance() : condition_;
    }

    public final boolean hasCondition() {
        return (bitField0_ & 1) != 0;
    }

    public static void setValueIfTrue(ConditionalFloatOp message, dynamic.DynamicFloatProto value) {
        value.getClass();
        message.valueIfTrue_ = value;
        message.bitField0_ |= 2;
    }

    public final dynamic.DynamicFloatProto getValueIfTrue() {
        return valueIfTrue_ == null ? dynamic.DynamicFloatProto.getDefaultInstance() : valueIfTrue_;
    }

    public final boolean hasValueIfTrue() {
        return (bitField0_ & 2) != 0;
    }

    public static void setValueIfFalse(ConditionalFloatOp message, dynamic.DynamicFloatProto value) {
        value.getClass();
        message.valueIfFalse_ = value;
        message.bitField0_ |= 4;
    }

    public final dynamic.DynamicFloatProto getValueIfFalse() {
        return valueIfFalse_ == null ? dynamic.DynamicFloatProto.getDefaultInstance() : valueIfFalse_;
    }

    public final boolean hasValueIfFalse() {
        return (bitField0_ & 4) != 0;
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"condition_", "valueIfTrue_", "valueIfFalse_"});
            case 3:
                return new ConditionalFloatOp();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ConditionalFloatOp.class) {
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
