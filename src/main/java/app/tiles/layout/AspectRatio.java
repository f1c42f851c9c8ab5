/*
 * Carries a width and a height as two plain ints, both 0 on the shared default. The getters return
 * the fields directly, with no check or derived ratio. The e method picks by kind ordinal among
 * the default instance, new instances, a MessageBuilder and a parser.
 */
package app.tiles.layout;

public final class AspectRatio extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int ASPECT_RATIO_HEIGHT_FIELD_NUMBER = 2;
    public static final int ASPECT_RATIO_WIDTH_FIELD_NUMBER = 1;
    private static final AspectRatio DEFAULT_INSTANCE;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int aspectRatioHeight_;
    private int aspectRatioWidth_;

    static {
        AspectRatio aspectRatio = new AspectRatio();
        DEFAULT_INSTANCE = aspectRatio;
        androidx.wear.protolayout.protobuf.y_2.o(AspectRatio.class, aspectRatio);
    }

    public static AspectRatio getDefaultInstance() {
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
                // Width precedes height here, matching their field numbers 1 and 2.
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"aspectRatioWidth_", "aspectRatioHeight_"});
            case 3:
                return new AspectRatio();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 x2 = PARSER;
                if (x2 == null) {
                    // The class lock is taken only after a null read of the volatile field, so
                    // only the first thread to get here creates the parser and later calls take
                    // the unlocked path.
                    synchronized (AspectRatio.class) {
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

    public final int getAspectRatioHeight() {
        return this.aspectRatioHeight_;
    }

    public final int getAspectRatioWidth() {
        return this.aspectRatioWidth_;
    }
}
