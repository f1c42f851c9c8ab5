// Stand-in for ResourceProto.Resources of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class ResourcesMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final ResourcesMessage DEFAULT_INSTANCE = new ResourcesMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private String version_ = "";

    static {
        androidx.wear.protolayout.protobuf.y_2.o(ResourcesMessage.class, DEFAULT_INSTANCE);
    }

    public static ResourcesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setVersion(ResourcesMessage message, String value) {
        value.getClass();
        message.version_ = value;
    }

    public final String getVersion() {
        return version_;
    }

    /** The resources version, the same one the tile names. */
    public static void applyVersion(ResourcesMessage message) {
        message.version_ = "2";
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new ResourcesMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ResourcesMessage.class) {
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
