/*
 * Describes a clickable target: a string id, an OnClickAction, optional minimum width and height
 * given as DimensionProp, and an optional visual-feedback flag. The static setters setId and
 * setOnClick write straight into a given instance, and newBuilder starts a ClickableBuilder from
 * DEFAULT_INSTANCE. Message getters fall back to default instances. Presence is tracked two ways:
 * bits in bitField0_ for onClick and the minimum sizes, and a case number for the feedback flag.
 */
package app.tiles.layout;

import app.tiles.layout.MessageMethods$MethodKind;

public final class Clickable extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MINIMUM_CLICKABLE_HEIGHT_FIELD_NUMBER = 4;
    public static final int MINIMUM_CLICKABLE_WIDTH_FIELD_NUMBER = 3;
    public static final int ON_CLICK_FIELD_NUMBER = 2;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER = null;
    public static final int VISUAL_FEEDBACK_ENABLED_FIELD_NUMBER = 5;
    private int bitField0_;
    /**
     * Starts as the empty string rather than null. setId stores its argument as given and sets no
     * presence bit.
     */
    private String id_ = "";
    private DimensionProp minimumClickableHeight_;
    private DimensionProp minimumClickableWidth_;
    private OnClickAction onClick_;
    /**
     * Holds a Boolean only while optionalVisualFeedbackEnabledCase_ is 5, which matches
     * VISUAL_FEEDBACK_ENABLED_FIELD_NUMBER; a case of 0 means unset.
     */
    private Object optionalVisualFeedbackEnabled_;
    private int optionalVisualFeedbackEnabledCase_ = 0;
    private static final Clickable DEFAULT_INSTANCE = new Clickable();

    static {
        androidx.wear.protolayout.protobuf.y_2.o(Clickable.class, DEFAULT_INSTANCE);
    }

    public static void setId(Clickable clickable, String value) {
        // Calling getClass() on clickable throws NullPointerException before the write if
        // clickable is null.
        clickable.getClass();
        clickable.id_ = value;
    }

    public static void setOnClick(Clickable clickable, OnClickAction value) {
        clickable.getClass();
        // Both arguments are null-checked before any write, so a null value leaves the instance
        // untouched. Bit 1 is then set so that hasOnClick reports true.
        value.getClass();
        clickable.onClick_ = value;
        clickable.bitField0_ |= 1;
    }

    public static Clickable getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClickableBuilder newBuilder() {
        // The cast needs d() to return a ClickableBuilder, and e's ordinal 4 is where this class
        // builds one from DEFAULT_INSTANCE. Any other result would throw ClassCastException here.
        return (ClickableBuilder) DEFAULT_INSTANCE.d();
    }

    @Override // androidx.wear.protolayout.protobuf.y_2
    public final Object e(int methodToInvoke) {
        switch (MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"optionalVisualFeedbackEnabled_", "optionalVisualFeedbackEnabledCase_", "bitField0_", "", "onClick_", "minimumClickableWidth_", "minimumClickableHeight_"});
            case 3:
                return new Clickable();
            case 4:
                // Unlike most messages here, ordinal 4 yields a ClickableBuilder rather than a
                // MessageBuilder.
                return new ClickableBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Clickable.class) {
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

    public final String getId() {
        return this.id_;
    }

    public final DimensionProp getMinimumClickableHeight() {
        DimensionProp dimensionProp = this.minimumClickableHeight_;
        return dimensionProp == null ? DimensionProp.getDefaultInstance() : dimensionProp;
    }

    public final DimensionProp getMinimumClickableWidth() {
        DimensionProp dimensionProp = this.minimumClickableWidth_;
        return dimensionProp == null ? DimensionProp.getDefaultInstance() : dimensionProp;
    }

    public final OnClickAction getOnClick() {
        OnClickAction onClickAction = this.onClick_;
        return onClickAction == null ? OnClickAction.getDefaultInstance() : onClickAction;
    }

    public final boolean getVisualFeedbackEnabled() {
        // Returns false both when the flag is unset and when it was set to false; use
        // hasVisualFeedbackEnabled to tell the two apart.
        if (this.optionalVisualFeedbackEnabledCase_ == 5) {
            return ((Boolean) this.optionalVisualFeedbackEnabled_).booleanValue();
        }
        return false;
    }

    /**
     * Bits: 1 is onClick, 2 is minimumClickableWidth and 4 is minimumClickableHeight. A bitField0_
     * of 5 means onClick and the height are present but the width is not.
     */
    public final boolean hasMinimumClickableHeight() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasMinimumClickableWidth() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasOnClick() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasVisualFeedbackEnabled() {
        return this.optionalVisualFeedbackEnabledCase_ == 5;
    }
}
