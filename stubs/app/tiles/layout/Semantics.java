// Stand-in for ModifiersProto.Semantics of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class Semantics extends androidx.wear.protolayout.protobuf.y_2 {
    private static final Semantics DEFAULT_INSTANCE = new Semantics();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(Semantics.class, DEFAULT_INSTANCE);
    }

    public static Semantics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new Semantics();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Semantics.class) {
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
