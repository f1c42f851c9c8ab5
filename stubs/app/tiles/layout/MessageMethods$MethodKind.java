// Stand-in for the MethodToInvoke switch map of ProtoLayout's protobuf-lite messages (method kind -> ordinal).
package app.tiles.layout;

public final class MessageMethods$MethodKind {
    private MessageMethods$MethodKind() {
    }

    /** The MethodToInvoke ordinal (0..6) of a method kind handed to y_2.e (1..7). */
    public static int ordinal(int methodKind) {
        if (methodKind < androidx.wear.protolayout.protobuf.y_2.GET_MEMOIZED_IS_INITIALIZED
                || methodKind > androidx.wear.protolayout.protobuf.y_2.GET_PARSER) {
            throw new IllegalArgumentException("Unknown method kind " + methodKind);
        }
        return methodKind - 1;
    }
}
