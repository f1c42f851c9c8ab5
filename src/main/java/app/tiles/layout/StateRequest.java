/*
 * Wraps a single optional RequestStateProp. getRequestState returns the stored value, or
 * RequestStateProp.getDefaultInstance() when the field is null. hasRequestState reads bit 1 of
 * bitField0_ to tell set from unset. e follows the same ordinal switch as the other messages.
 */
package app.tiles.layout;

import app.tiles.layout.MessageMethods$MethodKind;

public final class StateRequest extends androidx.wear.protolayout.protobuf.y_2 {
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER = null;
    public static final int REQUEST_STATE_FIELD_NUMBER = 1;
    /**
     * Only bit 1 is tested, so any odd value, such as 1 or 3, makes hasRequestState return true.
     */
    private int bitField0_;
    private RequestStateProp requestState_;
    private static final StateRequest DEFAULT_INSTANCE = new StateRequest();

    static {
        androidx.wear.protolayout.protobuf.y_2.o(StateRequest.class, DEFAULT_INSTANCE);
    }

    public static StateRequest getDefaultInstance() {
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
                // bitField0_ comes before requestState_ in the name list, the same layout the
                // other messages with presence bits use.
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "requestState_"});
            case 3:
                return new StateRequest();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: concurrent first callers still all receive the one
                // parser stored in PARSER.
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (StateRequest.class) {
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

    public final RequestStateProp getRequestState() {
        RequestStateProp requestStateProp = this.requestState_;
        return requestStateProp == null ? RequestStateProp.getDefaultInstance() : requestStateProp;
    }

    public final boolean hasRequestState() {
        return (this.bitField0_ & 1) != 0;
    }
}
