/*
 * A fieldless message type shaped like OnVisibleOnceTrigger; Trigger lists it among its possible
 * inner kinds. e answers ordinals 0 through 6 with a constant, null, new instances, a
 * MessageBuilder, DEFAULT_INSTANCE or the shared parser.
 */
package app.tiles.layout;

import app.tiles.layout.MessageMethods$MethodKind;

public final class OnVisibleTrigger extends androidx.wear.protolayout.protobuf.y_2 {
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER = null;
    private static final OnVisibleTrigger DEFAULT_INSTANCE = new OnVisibleTrigger();

    static {
        androidx.wear.protolayout.protobuf.y_2.o(OnVisibleTrigger.class, DEFAULT_INSTANCE);
    }

    @Override // androidx.wear.protolayout.protobuf.y_2
    public final Object e(int methodToInvoke) {
        switch (MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // There are no field names to list, so the array argument is null.
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new OnVisibleTrigger();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The first caller to find PARSER null builds it under the class lock. Later
                // callers take the unlocked path and read the volatile field only once, into a
                // local.
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (OnVisibleTrigger.class) {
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
}
