/*
 * Describes a text element through four message fields: text, font style, modifiers and an android
 * text style. Presence of the first three is kept as bits in bitField0_. Each getter substitutes
 * its type's shared default for a null field, so reading never returns null, and the has methods
 * must be used to detect an unset field. The e method returns, by kind ordinal, the default, new
 * instances, a MessageBuilder and a parser.
 */
package app.tiles.layout;

public final class TextElement extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int ANDROID_TEXT_STYLE_FIELD_NUMBER = 4;
    private static final TextElement DEFAULT_INSTANCE;
    public static final int FONT_STYLE_FIELD_NUMBER = 2;
    public static final int MODIFIERS_FIELD_NUMBER = 3;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    public static final int TEXT_FIELD_NUMBER = 1;
    private ParcelStringLong androidTextStyle_;
    /**
     * Bit 1 marks text_, 2 fontStyle_ and 4 modifiers_; for example, 5 means text and modifiers
     * are set but not the font style.
     */
    private int bitField0_;
    private FontStyle fontStyle_;
    private ElementModifiers modifiers_;
    private StringProp text_;

    static {
        TextElement textElement = new TextElement();
        DEFAULT_INSTANCE = textElement;
        androidx.wear.protolayout.protobuf.y_2.o(TextElement.class, textElement);
    }

    public static TextElement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // androidx.wear.protolayout.protobuf.y_2
    public final Object e(int i) {
        switch (MessageMethods$MethodKind.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // bitField0_ comes first, then the message fields in field-number order, from
                // text_ (1) to androidTextStyle_ (4).
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "text_", "fontStyle_", "modifiers_", "androidTextStyle_"});
            case 3:
                return new TextElement();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 x2 = PARSER;
                if (x2 == null) {
                    // PARSER is volatile, so this double-checked lock creates only one parser even
                    // when first calls race.
                    synchronized (TextElement.class) {
                        x2 = PARSER;
                        if (x2 == null) {
                            x2 = new androidx.wear.protolayout.protobuf.x_2();
                            PARSER = x2;
                        }
                    }
                }
                return x2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final FontStyle getFontStyle() {
        FontStyle fontStyle = this.fontStyle_;
        return fontStyle == null ? FontStyle.getDefaultInstance() : fontStyle;
    }

    public final ElementModifiers getModifiers() {
        ElementModifiers elementModifiers = this.modifiers_;
        return elementModifiers == null ? ElementModifiers.getDefaultInstance() : elementModifiers;
    }

    public final StringProp getText() {
        StringProp stringProp = this.text_;
        return stringProp == null ? StringProp.getDefaultInstance() : stringProp;
    }

    public final boolean hasFontStyle() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasModifiers() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasText() {
        return (this.bitField0_ & 1) != 0;
    }
}
