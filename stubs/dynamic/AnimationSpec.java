// Stand-in for AnimationParameterProto.AnimationSpec of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class AnimationSpec extends app.tiles.layout.LiteMessage {
    private static final AnimationSpec DEFAULT_INSTANCE = register(AnimationSpec::new);

    public static AnimationSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
