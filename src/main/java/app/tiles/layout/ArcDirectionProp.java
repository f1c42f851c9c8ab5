/*
 * Holds one int, value_, and reads it back as an ArcDirection constant through getArcDirection.
 * When the class initializes, the static block passes DEFAULT_INSTANCE to y_2.o. e answers a fixed
 * set of ordinals with a constant, the default instance, a new empty instance, a MessageBuilder,
 * or a lazily built parser.
 */
package app.tiles.layout;

import app.tiles.layout.MessageMethods$MethodKind;

public final class ArcDirectionProp extends androidx.wear.protolayout.protobuf.y_2 {
    /**
     * Volatile, so a parser published inside the synchronized block in e is seen fully built by
     * threads that read it without taking the lock.
     */
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 1;
    private int value_;
    /**
     * Declared above the static block on purpose. Static initializers run in text order, so
     * DEFAULT_INSTANCE already exists when the static block hands it to y_2.o.
     */
    private static final ArcDirectionProp DEFAULT_INSTANCE = new ArcDirectionProp();

    static {
        androidx.wear.protolayout.protobuf.y_2.o(ArcDirectionProp.class, DEFAULT_INSTANCE);
    }

    public static ArcDirectionProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // androidx.wear.protolayout.protobuf.y_2
    public final Object e(int methodToInvoke) {
        // Ordinal 0 yields the byte 1 and ordinal 1 yields null. Any ordinal outside 0 to 6 throws
        // UnsupportedOperationException.
        switch (MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case 3:
                return new ArcDirectionProp();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The unlocked read skips the lock once PARSER is set, and
                // the second read under the class lock stops two threads that both saw null from
                // each creating a parser.
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ArcDirectionProp.class) {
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

    public final ArcDirection getArcDirection() {
        // 0 gives ARC_DIRECTION_NORMAL, 1 gives CLOCKWISE and 2 gives COUNTER_CLOCKWISE. Any other
        // number, such as 5 or -1, leaves arcDirection null and falls through to UNRECOGNIZED, so
        // this method never returns null.
        int i = this.value_;
        ArcDirection arcDirection = null;
        if (i != 0) {
            if (i == 1) {
                arcDirection = ArcDirection.ARC_DIRECTION_CLOCKWISE;
            } else if (i == 2) {
                arcDirection = ArcDirection.ARC_DIRECTION_COUNTER_CLOCKWISE;
            }
        } else {
            arcDirection = ArcDirection.ARC_DIRECTION_NORMAL;
        }
        return arcDirection != null ? arcDirection : ArcDirection.UNRECOGNIZED;
    }
}
