// Stand-in for ModifiersProto.Background of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class BackgroundMessage extends app.tiles.layout.LiteMessage {
    private static final BackgroundMessage DEFAULT_INSTANCE = register(BackgroundMessage::new, "color_", "corner_");
    private int bitField0_;
    private app.tiles.layout.ColorProp color_;
    private layout.CornerMessage corner_;

    public static BackgroundMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    /**
     * Public and static here, whereas a generated protobuf-lite message keeps its setters private
     * and reaches them only through its Builder.
     */
    public static void setColor(BackgroundMessage message, app.tiles.layout.ColorProp value) {
        value.getClass();
        message.color_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.ColorProp getColor() {
        return color_ == null ? app.tiles.layout.ColorProp.getDefaultInstance() : color_;
    }

    public final boolean hasColor() {
        return (bitField0_ & 1) != 0;
    }

    public static void setCorner(BackgroundMessage message, layout.CornerMessage value) {
        value.getClass();
        message.corner_ = value;
        message.bitField0_ |= 2;
    }
}
