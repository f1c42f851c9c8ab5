// Stand-in for ModifiersProto.Corner of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class CornerMessage extends app.tiles.layout.LiteMessage {
    private static final CornerMessage DEFAULT_INSTANCE = register(CornerMessage::new, "radius_");
    private int bitField0_;
    private app.tiles.layout.DimensionProp radius_;

    public static CornerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setRadius(CornerMessage message, app.tiles.layout.DimensionProp value) {
        value.getClass();
        message.radius_ = value;
        message.bitField0_ |= 1;
    }
}
