/*
 * Wraps a single float, stored under field number 2, that defaults to 0.0. newBuilder casts d() on
 * the shared default to FloatValueBuilder, the same type e returns for kind 4. setValue writes the
 * field of whatever instance it is given.
 */
package app.tiles.layout;

public final class FloatValue extends androidx.wear.protolayout.protobuf.y_2 {
    private static final FloatValue DEFAULT_INSTANCE;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 2;
    private float value_;

    static {
        FloatValue floatValue = new FloatValue();
        DEFAULT_INSTANCE = floatValue;
        androidx.wear.protolayout.protobuf.y_2.o(FloatValue.class, floatValue);
    }

    /**
     * No null check is made, so a null instance fails with NullPointerException at the field
     * write.
     */
    public static void setValue(FloatValue floatValue, float f) {
        floatValue.value_ = f;
    }

    public static FloatValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FloatValueBuilder newBuilder() {
        return (FloatValueBuilder) DEFAULT_INSTANCE.d();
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
                return new FloatValue();
            case 4:
                return new FloatValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER confines parser creation to one
                // thread, and later readers skip the lock.
                androidx.wear.protolayout.protobuf.X_2 x2 = PARSER;
                if (x2 == null) {
                    synchronized (FloatValue.class) {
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

    public final float getValue() {
        return this.value_;
    }
}
