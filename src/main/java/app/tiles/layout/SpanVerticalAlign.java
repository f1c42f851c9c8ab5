/*
 * Stores a vertical alignment as a raw int in value_ and converts it to VerticalAlign only when it
 * is read. getVerticalAlign maps the three known codes and folds every other value into
 * UNRECOGNIZED, while the stored int itself is kept unchanged. The e method returns, by kind
 * ordinal, the shared default, fresh instances, a MessageBuilder and a parser.
 */
package app.tiles.layout;

public final class SpanVerticalAlign extends androidx.wear.protolayout.protobuf.y_2 {
    private static final SpanVerticalAlign DEFAULT_INSTANCE;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    private int value_;

    static {
        SpanVerticalAlign spanVerticalAlign = new SpanVerticalAlign();
        DEFAULT_INSTANCE = spanVerticalAlign;
        androidx.wear.protolayout.protobuf.y_2.o(SpanVerticalAlign.class, spanVerticalAlign);
    }

    public static SpanVerticalAlign getDefaultInstance() {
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
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case 3:
                return new SpanVerticalAlign();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 x2 = PARSER;
                if (x2 == null) {
                    // Only the first caller to find PARSER null creates it under the class lock,
                    // and the volatile read lets later callers skip locking.
                    synchronized (SpanVerticalAlign.class) {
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

    public final VerticalAlign getVerticalAlign() {
        VerticalAlign verticalAlign;
        int i = this.value_;
        // Code 0 maps to SPAN_VERTICAL_ALIGN_UNDEFINED, 1 to SPAN_VERTICAL_ALIGN_BOTTOM and 2 to
        // SPAN_VERTICAL_ALIGN_TEXT_BASELINE. A stored 3 falls through to null and leaves here as
        // UNRECOGNIZED.
        if (i != 0) {
            if (i != 1) {
                verticalAlign = i != 2 ? null : VerticalAlign.SPAN_VERTICAL_ALIGN_TEXT_BASELINE;
            } else {
                verticalAlign = VerticalAlign.SPAN_VERTICAL_ALIGN_BOTTOM;
            }
        } else {
            verticalAlign = VerticalAlign.SPAN_VERTICAL_ALIGN_UNDEFINED;
        }
        return verticalAlign == null ? VerticalAlign.UNRECOGNIZED : verticalAlign;
    }
}
