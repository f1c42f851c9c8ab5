// Stand-in for LayoutElementProto.LayoutElement of ProtoLayout (protobuf-lite message with a oneof; called members only).
package app.tiles.layout;

public final class LayoutContent extends LiteMessage {
    private static final LayoutContent DEFAULT_INSTANCE = register(LayoutContent::new,
            "inner_", "innerCase_", layout.ColumnMessage.class, layout.BoxMessage.class,
            app.tiles.layout.TextProp.class, layout.SpacerMessage.class);
    private int innerCase_ = 0;
    private Object inner_;

    public static LayoutContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setColumn(layout.ColumnMessage value, LayoutContent message) {
        value.getClass();
        message.inner_ = value;
        message.innerCase_ = 1;
    }

    public final layout.ColumnMessage getColumn() {
        return innerCase_ == 1 ? (layout.ColumnMessage) inner_ : layout.ColumnMessage.getDefaultInstance();
    }

    public final boolean hasColumn() {
        return innerCase_ == 1;
    }

    public static void setBox(layout.BoxMessage value, LayoutContent message) {
        value.getClass();
        message.inner_ = value;
        message.innerCase_ = 3;
    }

    public final layout.BoxMessage getBox() {
        return innerCase_ == 3 ? (layout.BoxMessage) inner_ : layout.BoxMessage.getDefaultInstance();
    }

    public final boolean hasBox() {
        return innerCase_ == 3;
    }

    public static void setText(LayoutContent message, app.tiles.layout.TextProp value) {
        value.getClass();
        message.inner_ = value;
        message.innerCase_ = 5;
    }

    public final app.tiles.layout.TextProp getText() {
        return innerCase_ == 5 ? (app.tiles.layout.TextProp) inner_ : app.tiles.layout.TextProp.getDefaultInstance();
    }

    public final boolean hasText() {
        return innerCase_ == 5;
    }

    public static void setSpacer(LayoutContent message, layout.SpacerMessage value) {
        value.getClass();
        message.inner_ = value;
        message.innerCase_ = 6;
    }

    public final layout.SpacerMessage getSpacer() {
        return innerCase_ == 6 ? (layout.SpacerMessage) inner_ : layout.SpacerMessage.getDefaultInstance();
    }

    public final boolean hasSpacer() {
        return innerCase_ == 6;
    }
}
