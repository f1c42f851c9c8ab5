/*
 * Pairs a LayoutContent with a BoolProp named rotateContents, each optional and each tracked by
 * one bit of bitField0_. The getters substitute the type's default instance when a field is null,
 * so they never return null. The has methods say whether a value was actually set. e is the same
 * ordinal switch found in the other messages, returning a MessageBuilder for ordinal 4.
 */
package app.tiles.layout;

import app.tiles.layout.MessageMethods$MethodKind;

public final class RotatingContent extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int CONTENT_FIELD_NUMBER = 1;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER = null;
    public static final int ROTATE_CONTENTS_FIELD_NUMBER = 2;
    /**
     * Bit 1 marks content_ and bit 2 marks rotateContents_. For example, a value of 2 makes
     * hasRotateContents true and hasContent false.
     */
    private int bitField0_;
    private LayoutContent content_;
    private BoolProp rotateContents_;
    private static final RotatingContent DEFAULT_INSTANCE = new RotatingContent();

    static {
        androidx.wear.protolayout.protobuf.y_2.o(RotatingContent.class, DEFAULT_INSTANCE);
    }

    public static RotatingContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // androidx.wear.protolayout.protobuf.y_2
    public final Object e(int methodToInvoke) {
        switch (MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names bitField0_ first, then the two message fields in field-number order:
                // content_ (1) and rotateContents_ (2).
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "content_", "rotateContents_"});
            case 3:
                return new RotatingContent();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RotatingContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new androidx.wear.protolayout.protobuf.x_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final LayoutContent getContent() {
        // Read once into a local so the null test and the returned value see the same reference. A
        // null field yields LayoutContent.getDefaultInstance() instead.
        LayoutContent layoutContent = this.content_;
        return layoutContent == null ? LayoutContent.getDefaultInstance() : layoutContent;
    }

    public final BoolProp getRotateContents() {
        BoolProp boolProp = this.rotateContents_;
        return boolProp == null ? BoolProp.getDefaultInstance() : boolProp;
    }

    public final boolean hasContent() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasRotateContents() {
        return (this.bitField0_ & 2) != 0;
    }
}
