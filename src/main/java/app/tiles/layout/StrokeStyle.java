/*
 * Describes a stroke as a DimensionProp width and a ColorProp color. The static setters setWidth
 * and setColor null-check both arguments, store the value and raise the matching bit in
 * bitField0_, which the has methods later test. The getters return default instances for null
 * fields. newBuilder starts a StrokeStyleBuilder from DEFAULT_INSTANCE, the same builder type that
 * e returns for ordinal 4.
 */
package app.tiles.layout;

import app.tiles.layout.MessageMethods$MethodKind;

public final class StrokeStyle extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int COLOR_FIELD_NUMBER = 2;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER = null;
    public static final int WIDTH_FIELD_NUMBER = 1;
    /**
     * Bit 1 is width and bit 2 is color. Calling setWidth and then setColor on a fresh instance
     * takes this field from 0 to 1 to 3, after which both has methods return true.
     */
    private int bitField0_;
    private ColorProp color_;
    private DimensionProp width_;
    private static final StrokeStyle DEFAULT_INSTANCE = new StrokeStyle();

    static {
        androidx.wear.protolayout.protobuf.y_2.o(StrokeStyle.class, DEFAULT_INSTANCE);
    }

    public static void setWidth(StrokeStyle strokeStyle, DimensionProp value) {
        strokeStyle.getClass();
        // value is checked before anything is written, so a null width throws NullPointerException
        // and leaves both width_ and bitField0_ unchanged.
        value.getClass();
        strokeStyle.width_ = value;
        // The OR keeps the color bit if it was already set.
        strokeStyle.bitField0_ |= 1;
    }

    public static void setColor(StrokeStyle strokeStyle, ColorProp value) {
        strokeStyle.getClass();
        value.getClass();
        strokeStyle.color_ = value;
        strokeStyle.bitField0_ |= 2;
    }

    public static StrokeStyle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StrokeStyleBuilder newBuilder() {
        // The cast depends on d() returning a StrokeStyleBuilder, which e's ordinal 4 constructs
        // from DEFAULT_INSTANCE.
        return (StrokeStyleBuilder) DEFAULT_INSTANCE.d();
    }

    @Override // androidx.wear.protolayout.protobuf.y_2
    public final Object e(int methodToInvoke) {
        switch (MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "width_", "color_"});
            case 3:
                return new StrokeStyle();
            case 4:
                return new StrokeStyleBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (StrokeStyle.class) {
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

    public final ColorProp getColor() {
        ColorProp colorProp = this.color_;
        return colorProp == null ? ColorProp.getDefaultInstance() : colorProp;
    }

    /**
     * A null width_ yields DimensionProp.getDefaultInstance(), so callers always get a non-null
     * value.
     */
    public final DimensionProp getWidth() {
        DimensionProp dimensionProp = this.width_;
        return dimensionProp == null ? DimensionProp.getDefaultInstance() : dimensionProp;
    }

    public final boolean hasColor() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasWidth() {
        return (this.bitField0_ & 1) != 0;
    }
}
