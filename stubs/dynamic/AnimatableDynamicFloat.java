// Stand-in for DynamicProto.AnimatableDynamicFloat of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class AnimatableDynamicFloat extends app.tiles.layout.LiteMessage {
    private static final AnimatableDynamicFloat DEFAULT_INSTANCE = register(AnimatableDynamicFloat::new,
            "input_", "animationSpec_");
    private int bitField0_;
    private dynamic.DynamicFloatProto input_;
    private dynamic.AnimationSpec animationSpec_;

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

    public final dynamic.AnimationSpec getAnimationSpec() {
        return animationSpec_ == null ? dynamic.AnimationSpec.getDefaultInstance() : animationSpec_;
    }

    public final boolean hasAnimationSpec() {
        return (bitField0_ & 2) != 0;
    }
}
