// Stand-in for LayoutElementProto.Text of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class TextProp extends LiteMessage {
    private static final TextProp DEFAULT_INSTANCE = register(TextProp::new,
            "text_", "fontStyle_", "modifiers_", "maxLines_", "multilineAlignment_", "overflow_", "lineHeight_");
    private int bitField0_;
    private app.tiles.layout.StringProp text_;
    private app.tiles.layout.FontStyle fontStyle_;
    private app.tiles.layout.Modifiers modifiers_;
    private app.tiles.layout.IntProp maxLines_;
    private app.tiles.layout.MultilineAlignProp multilineAlignment_;
    private app.tiles.layout.OverflowProp overflow_;
    private app.tiles.layout.FloatValue lineHeight_;

    public static TextProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setText(TextProp message, app.tiles.layout.StringProp value) {
        value.getClass();
        message.text_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.StringProp getText() {
        return text_ == null ? app.tiles.layout.StringProp.getDefaultInstance() : text_;
    }

    public final boolean hasText() {
        return (bitField0_ & 1) != 0;
    }

    public static void setFontStyle(TextProp message, app.tiles.layout.FontStyle value) {
        value.getClass();
        message.fontStyle_ = value;
        message.bitField0_ |= 2;
    }

    public final app.tiles.layout.FontStyle getFontStyle() {
        return fontStyle_ == null ? app.tiles.layout.FontStyle.getDefaultInstance() : fontStyle_;
    }

    public final boolean hasFontStyle() {
        return (bitField0_ & 2) != 0;
    }

    public static void setModifiers(TextProp message, app.tiles.layout.Modifiers value) {
        value.getClass();
        message.modifiers_ = value;
        message.bitField0_ |= 4;
    }

    public final app.tiles.layout.Modifiers getModifiers() {
        return modifiers_ == null ? app.tiles.layout.Modifiers.getDefaultInstance() : modifiers_;
    }

    public final boolean hasModifiers() {
        return (bitField0_ & 4) != 0;
    }

    public static void setMaxLines(TextProp message, app.tiles.layout.IntProp value) {
        value.getClass();
        message.maxLines_ = value;
        message.bitField0_ |= 8;
    }

    public final app.tiles.layout.IntProp getMaxLines() {
        return maxLines_ == null ? app.tiles.layout.IntProp.getDefaultInstance() : maxLines_;
    }

    public final boolean hasMaxLines() {
        return (bitField0_ & 8) != 0;
    }

    public final app.tiles.layout.MultilineAlignProp getMultilineAlignment() {
        return multilineAlignment_ == null ? app.tiles.layout.MultilineAlignProp.getDefaultInstance() : multilineAlignment_;
    }

    public final boolean hasMultilineAlignment() {
        return (bitField0_ & 16) != 0;
    }

    public final app.tiles.layout.OverflowProp getOverflow() {
        return overflow_ == null ? app.tiles.layout.OverflowProp.getDefaultInstance() : overflow_;
    }

    public final boolean hasOverflow() {
        return (bitField0_ & 32) != 0;
    }

    public final app.tiles.layout.FloatValue getLineHeight() {
        return lineHeight_ == null ? app.tiles.layout.FloatValue.getDefaultInstance() : lineHeight_;
    }

    public final boolean hasLineHeight() {
        return (bitField0_ & 64) != 0;
    }
}
