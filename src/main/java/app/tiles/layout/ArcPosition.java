/*
 * Holds a position as one of two alternatives that share the inner_ slot: a DimensionProp when
 * innerCase_ is 1, a LocationRatio when it is 2, and neither when it is 0. The has methods test
 * innerCase_ alone. Each getter casts inner_ only when the case matches and otherwise returns that
 * type's shared default, so callers never get null. The e method returns, by kind ordinal, the
 * shared default, fresh instances, a MessageBuilder and a lazily created parser.
 */
package app.tiles.layout;

public final class ArcPosition extends androidx.wear.protolayout.protobuf.y_2 {
    private static final ArcPosition DEFAULT_INSTANCE;
    public static final int LOCATION_RATIO_FIELD_NUMBER = 2;
    public static final int OFFSET_DP_FIELD_NUMBER = 1;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private Object inner_;
    private int innerCase_ = 0;

    static {
        ArcPosition arcPosition = new ArcPosition();
        DEFAULT_INSTANCE = arcPosition;
        androidx.wear.protolayout.protobuf.y_2.o(ArcPosition.class, arcPosition);
    }

    public static ArcPosition getDefaultInstance() {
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
                // The two classes follow the storage and case fields in case order, DimensionProp
                // for 1 and LocationRatio for 2, the same pairing the getters rely on.
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"inner_", "innerCase_", DimensionProp.class, LocationRatio.class});
            case 3:
                return new ArcPosition();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 x2 = PARSER;
                if (x2 == null) {
                    // PARSER is volatile, so this double-checked lock lets at most one parser be
                    // created even when threads race here.
                    synchronized (ArcPosition.class) {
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

    public final LocationRatio getLocationRatio() {
        return this.innerCase_ == 2 ? (LocationRatio) this.inner_ : LocationRatio.getDefaultInstance();
    }

    public final DimensionProp getOffsetDp() {
        return this.innerCase_ == 1 ? (DimensionProp) this.inner_ : DimensionProp.getDefaultInstance();
    }

    public final boolean hasLocationRatio() {
        return this.innerCase_ == 2;
    }

    public final boolean hasOffsetDp() {
        return this.innerCase_ == 1;
    }
}
