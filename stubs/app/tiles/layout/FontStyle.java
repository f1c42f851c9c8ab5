// Stand-in for LayoutElementProto.FontStyle of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class FontStyle extends LiteMessage {
    private static final FontStyle DEFAULT_INSTANCE = register(FontStyle::new,
            "size_", "italic_", "underline_", "color_", "weight_", "letterSpacing_", "variant_", "settings_",
            "preferredFontFamilies_");
    private int bitField0_;
    private androidx.wear.protolayout.protobuf.B_2 size_ = androidx.wear.protolayout.protobuf.Z_2.g;
    private app.tiles.layout.BoolProp italic_;
    private app.tiles.layout.BoolProp underline_;
    private app.tiles.layout.ColorProp color_;
    private app.tiles.layout.FontWeightProp weight_;
    private app.tiles.layout.ParcelFileHolder letterSpacing_;
    private app.tiles.layout.FontVariantProp variant_;
    private androidx.wear.protolayout.protobuf.B_2 settings_ = androidx.wear.protolayout.protobuf.Z_2.g;
    private androidx.wear.protolayout.protobuf.B_2 preferredFontFamilies_ = androidx.wear.protolayout.protobuf.Z_2.g;

    public static FontStyle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void addSize(FontStyle message, app.tiles.layout.FloatValue value) {
        value.getClass();
        message.size_ = mutable(message.size_);
        message.size_.add(value);
    }

    /**
     * In this stub this returns an unmodifiable view of size_, unlike the generated protobuf-lite
     * getter, which returns the list itself, so a caller's add throws here even while addSize has
     * left the list modifiable.
     */
    public final java.util.List<app.tiles.layout.FloatValue> getSizeList() {
        return java.util.Collections.unmodifiableList(size_);
    }

    public final app.tiles.layout.BoolProp getItalic() {
        return italic_ == null ? app.tiles.layout.BoolProp.getDefaultInstance() : italic_;
    }

    public final boolean hasItalic() {
        return (bitField0_ & 1) != 0;
    }

    public final app.tiles.layout.BoolProp getUnderline() {
        return underline_ == null ? app.tiles.layout.BoolProp.getDefaultInstance() : underline_;
    }

    public final boolean hasUnderline() {
        return (bitField0_ & 2) != 0;
    }

    public static void setColor(FontStyle message, app.tiles.layout.ColorProp value) {
        value.getClass();
        message.color_ = value;
        message.bitField0_ |= 4;
    }

    public final app.tiles.layout.ColorProp getColor() {
        return color_ == null ? app.tiles.layout.ColorProp.getDefaultInstance() : color_;
    }

    public final boolean hasColor() {
        return (bitField0_ & 4) != 0;
    }

    public static void setWeight(FontStyle message, app.tiles.layout.FontWeightProp value) {
        value.getClass();
        message.weight_ = value;
        message.bitField0_ |= 8;
    }

    public final app.tiles.layout.FontWeightProp getWeight() {
        return weight_ == null ? app.tiles.layout.FontWeightProp.getDefaultInstance() : weight_;
    }

    public final boolean hasWeight() {
        return (bitField0_ & 8) != 0;
    }

    public final app.tiles.layout.ParcelFileHolder getLetterSpacing() {
        return letterSpacing_ == null ? app.tiles.layout.ParcelFileHolder.getDefaultInstance() : letterSpacing_;
    }

    public final boolean hasLetterSpacing() {
        return (bitField0_ & 16) != 0;
    }

    public static void setVariant(FontStyle message, app.tiles.layout.FontVariantProp value) {
        value.getClass();
        message.variant_ = value;
        message.bitField0_ |= 32;
    }

    public final app.tiles.layout.FontVariantProp getVariant() {
        return variant_ == null ? app.tiles.layout.FontVariantProp.getDefaultInstance() : variant_;
    }

    public final boolean hasVariant() {
        return (bitField0_ & 32) != 0;
    }

    /**
     * This is also a read-only view in this stub, where the generated getter returns settings_
     * itself.
     */
    public final java.util.List<app.tiles.layout.ParcelListItem> getSettingsList() {
        return java.util.Collections.unmodifiableList(settings_);
    }

    /**
     * This is likewise a read-only view here, where the generated getter returns
     * preferredFontFamilies_ itself.
     */
    public final java.util.List<String> getPreferredFontFamiliesList() {
        return java.util.Collections.unmodifiableList(preferredFontFamilies_);
    }
}
