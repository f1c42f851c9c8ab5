// Stand-in for DynamicProto.Int32ToFloatOp of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class Int32ToFloatOp extends app.tiles.layout.LiteMessage {
    private static final Int32ToFloatOp DEFAULT_INSTANCE = register(Int32ToFloatOp::new, "input_");
    private int bitField0_;
    private dynamic.DynamicInt32 input_;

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
}
