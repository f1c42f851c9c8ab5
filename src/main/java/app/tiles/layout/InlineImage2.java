/*
 * Describes a raw image by a data field of type j_2, a pixel width, a pixel height and a pixel
 * format stored as an int. The getters for data and size return the fields directly. getFormat
 * maps the stored int onto ImageFormat. The e method returns, by kind ordinal, the default
 * instance, new instances, a MessageBuilder and a parser.
 */
package app.tiles.layout;

public final class InlineImage2 extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int DATA_FIELD_NUMBER = 1;
    public static final int FORMAT_FIELD_NUMBER = 4;
    public static final int HEIGHT_PX_FIELD_NUMBER = 3;
    private static final InlineImage2 DEFAULT_INSTANCE;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    public static final int WIDTH_PX_FIELD_NUMBER = 2;
    private int format_;
    private int heightPx_;
    /**
     * Starts at the shared j_2.e value, the same one that every new instance and the default hold.
     */
    private androidx.wear.protolayout.protobuf.j_2 data_ = androidx.wear.protolayout.protobuf.j_2.e;
    private int widthPx_;

    static {
        InlineImage2 inlineImage2 = new InlineImage2();
        DEFAULT_INSTANCE = inlineImage2;
        androidx.wear.protolayout.protobuf.y_2.o(InlineImage2.class, inlineImage2);
    }

    public static InlineImage2 getDefaultInstance() {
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
                // Listed in field-number order: data 1, width 2, height 3, format 4.
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"data_", "widthPx_", "heightPx_", "format_"});
            case 3:
                return new InlineImage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 x2 = PARSER;
                if (x2 == null) {
                    synchronized (InlineImage2.class) {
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

    public final androidx.wear.protolayout.protobuf.j_2 getData() {
        return this.data_;
    }

    public final ImageFormat getFormat() {
        ImageFormat imageFormat;
        int i = this.format_;
        // Maps 0 to IMAGE_FORMAT_UNDEFINED, 1 to IMAGE_FORMAT_RGB_565 and 2 to
        // IMAGE_FORMAT_ARGB_8888; any other value leaves imageFormat null.
        if (i != 0) {
            if (i != 1) {
                imageFormat = i != 2 ? null : ImageFormat.IMAGE_FORMAT_ARGB_8888;
            } else {
                imageFormat = ImageFormat.IMAGE_FORMAT_RGB_565;
            }
        } else {
            imageFormat = ImageFormat.IMAGE_FORMAT_UNDEFINED;
        }
        // Turns the null from an unknown code into UNRECOGNIZED, so a stored 5 or -1 yields
        // UNRECOGNIZED and this method never returns null.
        return imageFormat == null ? ImageFormat.UNRECOGNIZED : imageFormat;
    }

    public final int getHeightPx() {
        return this.heightPx_;
    }

    public final int getWidthPx() {
        return this.widthPx_;
    }
}
