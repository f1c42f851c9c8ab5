/*
 * Holds the settings of an arc layout: a list of contents plus single-valued anchor angle, anchor
 * type, vertical align, modifiers, max angle and arc direction. The message getters never return
 * null; an unset field yields that type's default instance. bitField0_ records which fields were
 * set, so callers that must tell an explicit default from an absent value should use the has
 * methods. e is the same ordinal switch used by the other messages here.
 */
package app.tiles.layout;

import app.tiles.layout.MessageMethods$MethodKind;

public final class ArcLayoutElement extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int ANCHOR_ANGLE_FIELD_NUMBER = 2;
    public static final int ANCHOR_TYPE_FIELD_NUMBER = 3;
    public static final int ARC_DIRECTION_FIELD_NUMBER = 7;
    public static final int CONTENTS_FIELD_NUMBER = 1;
    public static final int MAX_ANGLE_FIELD_NUMBER = 6;
    public static final int MODIFIERS_FIELD_NUMBER = 5;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER = null;
    public static final int VERTICAL_ALIGN_FIELD_NUMBER = 4;
    private AngleProp anchorAngle_;
    private AnchorTypeProp anchorType_;
    private ArcDirectionProp arcDirection_;
    /**
     * Presence bits: 1 is anchorAngle, 2 is anchorType, 4 is verticalAlign, 8 is modifiers and 32
     * is arcDirection. For example, a value of 33 makes hasAnchorAngle and hasArcDirection true
     * and the other has methods false.
     */
    private int bitField0_;
    private AngleProp maxAngle_;
    private Modifiers modifiers_;
    private VerticalAlignProp verticalAlign_;
    /**
     * Starts as Z_2.g for every instance, DEFAULT_INSTANCE included. Contents has no presence bit,
     * and getContents hands back this field directly with no default substitution.
     */
    private androidx.wear.protolayout.protobuf.B_2 contents_ = androidx.wear.protolayout.protobuf.Z_2.g;
    private static final ArcLayoutElement DEFAULT_INSTANCE = new ArcLayoutElement();

    static {
        androidx.wear.protolayout.protobuf.y_2.o(ArcLayoutElement.class, DEFAULT_INSTANCE);
    }

    public static ArcLayoutElement getDefaultInstance() {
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
                // Lists bitField0_ first and then each stored field by name, with ArcContent.class
                // placed directly after contents_.
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "contents_", ArcContent.class, "anchorAngle_", "anchorType_", "verticalAlign_", "modifiers_", "maxAngle_", "arcDirection_"});
            case 3:
                return new ArcLayoutElement();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ArcLayoutElement.class) {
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

    /**
     * Reads the field once into a local so the null test and the returned value use the same
     * reference. The getters below follow the same null-to-default pattern.
     */
    public final AngleProp getAnchorAngle() {
        AngleProp angleProp = this.anchorAngle_;
        return angleProp == null ? AngleProp.getDefaultInstance() : angleProp;
    }

    public final AnchorTypeProp getAnchorType() {
        AnchorTypeProp anchorTypeProp = this.anchorType_;
        return anchorTypeProp == null ? AnchorTypeProp.getDefaultInstance() : anchorTypeProp;
    }

    public final ArcDirectionProp getArcDirection() {
        ArcDirectionProp arcDirectionProp = this.arcDirection_;
        return arcDirectionProp == null ? ArcDirectionProp.getDefaultInstance() : arcDirectionProp;
    }

    public final androidx.wear.protolayout.protobuf.B_2 getContents() {
        return this.contents_;
    }

    public final Modifiers getModifiers() {
        Modifiers modifiers = this.modifiers_;
        return modifiers == null ? Modifiers.getDefaultInstance() : modifiers;
    }

    public final VerticalAlignProp getVerticalAlign() {
        VerticalAlignProp verticalAlignProp = this.verticalAlign_;
        return verticalAlignProp == null ? VerticalAlignProp.getDefaultInstance() : verticalAlignProp;
    }

    public final boolean hasAnchorAngle() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasAnchorType() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * The bits run 1, 2, 4, 8 and then 32; no has method here tests 16.
     */
    public final boolean hasArcDirection() {
        return (this.bitField0_ & 32) != 0;
    }

    public final boolean hasModifiers() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasVerticalAlign() {
        return (this.bitField0_ & 4) != 0;
    }
}
