// Stand-in for DynamicProto.Int32ToFloatOp of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class Int32ToFloatOp extends androidx.wear.protolayout.protobuf.y_2 {
    private static final Int32ToFloatOp DEFAULT_INSTANCE = new Int32ToFloatOp();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private dynamic.DynamicInt32 input_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(Int32ToFloatOp.class, DEFAULT_INSTANCE);
    }

    public static Int32ToFloatOp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setInput(Int32ToFloatOp message, dynamic.DynamicInt32 value) {
        value.getClass();
        message.input_ = value;
        message.bitField0_ |= 1;
    }

    public final dynamic.DynamicInt32 getInput() {
        return input_ == null ? dynamic.DynamicInt32.getDefaultInstance() : input_;
    }

    public final boolean hasInput() {
        return (bitField0_ & 1) != 0;
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"input_"});
            case 3:
                return new Int32ToFloatOp();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Int32ToFloatOp.class) {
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
