// Stand-in for DynamicProto.AnimatableDynamicFloat of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class AnimatableDynamicFloat extends androidx.wear.protolayout.protobuf.y_2 {
    private static final AnimatableDynamicFloat DEFAULT_INSTANCE = new AnimatableDynamicFloat();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private dynamic.DynamicFloatProto input_;
    private dynamic.AnimationSpec animationSpec_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(AnimatableDynamicFloat.class, DEFAULT_INSTANCE);
    }

    public static AnimatableDynamicFloat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setInput(AnimatableDynamicFloat message, dynamic.DynamicFloatProto value) {
        value.getClass();
        message.input_ = value;
        message.bitField0_ |= 1;
    }

    public final dynamic.DynamicFloatProto getInput() {
        return input_ == null ? dynamic.DynamicFloatProto.getDefaultInstance() : input_;
    }

    public final boolean hasInput() {
        return (bitField0_ & 1) != 0;
    }

    public static void setAnimationSpec(AnimatableDynamicFloat message, dynamic.AnimationSpec value) {
        value.getClass();
        message.animationSpec_ = value;
        message.bitField0_ |= 2;
    }

    public final dynamic.AnimationSpec getAnimationSpec() {
        return animationSpec_ == null ? dynamic.AnimationSpec.getDefaultInstance() : animationSpec_;
    }

    public final boolean hasAnimationSpec() {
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
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"input_", "animationSpec_"});
            case 3:
                return new AnimatableDynamicFloat();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (AnimatableDynamicFloat.class) {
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
