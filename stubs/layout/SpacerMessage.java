// Stand-in for LayoutElementProto.Spacer (height as a dp value) of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class SpacerMessage extends app.tiles.layout.LiteMessage {
    private static final SpacerMessage DEFAULT_INSTANCE = register(SpacerMessage::new, "height_");
    private int bitField0_;
    private app.tiles.layout.DimensionProp height_;

    public static SpacerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setHeight(SpacerMessage message, app.tiles.layout.DimensionProp value) {
        value.getClass();
        message.height_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.DimensionProp getHeight() {
        return height_ == null ? app.tiles.layout.DimensionProp.getDefaultInstance() : height_;
    }

    public final boolean hasHeight() {
        return (bitField0_ & 1) != 0;
    }
}
