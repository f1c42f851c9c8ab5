// Stand-in for LayoutElementProto.Column of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class ColumnMessage extends app.tiles.layout.LiteMessage {
    private static final ColumnMessage DEFAULT_INSTANCE = register(ColumnMessage::new,
            "contents_", "horizontalAlignment_", "width_", "height_", "modifiers_");
    private int bitField0_;
    private androidx.wear.protolayout.protobuf.B_2 contents_ = androidx.wear.protolayout.protobuf.Z_2.g;
    private app.tiles.layout.HorizontalAlignProp horizontalAlignment_;
    private layout.ContainerDimensionMessage width_;
    private layout.ContainerDimensionMessage height_;
    private app.tiles.layout.Modifiers modifiers_;

    public static ColumnMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void addContent(ColumnMessage message, app.tiles.layout.LayoutContent value) {
        value.getClass();
        message.contents_ = mutable(message.contents_);
        message.contents_.add(value);
    }

    /**
     * Read-only view here, whereas a generated protobuf-lite message returns its contents list
     * itself, and only its Builder wraps it.
     */
    public final java.util.List<app.tiles.layout.LayoutContent> getContentsList() {
        return java.util.Collections.unmodifiableList(contents_);
    }

    public static void setHorizontalAlignment(ColumnMessage message, app.tiles.layout.HorizontalAlignProp value) {
        value.getClass();
        message.horizontalAlignment_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.HorizontalAlignProp getHorizontalAlignment() {
        return horizontalAlignment_ == null ? app.tiles.layout.HorizontalAlignProp.getDefaultInstance() : horizontalAlignment_;
    }

    public final boolean hasHorizontalAlignment() {
        return (bitField0_ & 1) != 0;
    }

    public static void setWidth(ColumnMessage message, layout.ContainerDimensionMessage value) {
        value.getClass();
        message.width_ = value;
        message.bitField0_ |= 2;
    }

    public final layout.ContainerDimensionMessage getWidth() {
        return width_ == null ? layout.ContainerDimensionMessage.getDefaultInstance() : width_;
    }

    public final boolean hasWidth() {
        return (bitField0_ & 2) != 0;
    }

    public static void setHeight(ColumnMessage message, layout.ContainerDimensionMessage value) {
        value.getClass();
        message.height_ = value;
        message.bitField0_ |= 4;
    }

    public final layout.ContainerDimensionMessage getHeight() {
        return height_ == null ? layout.ContainerDimensionMessage.getDefaultInstance() : height_;
    }

    public final boolean hasHeight() {
        return (bitField0_ & 4) != 0;
    }

    public static void setModifiers(ColumnMessage message, app.tiles.layout.Modifiers value) {
        value.getClass();
        message.modifiers_ = value;
        message.bitField0_ |= 8;
    }

    public final app.tiles.layout.Modifiers getModifiers() {
        return modifiers_ == null ? app.tiles.layout.Modifiers.getDefaultInstance() : modifiers_;
    }

    public final boolean hasModifiers() {
        return (bitField0_ & 8) != 0;
    }
}
