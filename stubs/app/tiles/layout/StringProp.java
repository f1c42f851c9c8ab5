// Stand-in for TypesProto.StringProp of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class StringProp extends LiteMessage {
    private static final StringProp DEFAULT_INSTANCE = register(StringProp::new, "value_");
    private String value_ = "";

    public static StringProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(StringProp message, String value) {
        value.getClass();
        message.value_ = value;
    }

    public final String getValue() {
        return value_;
    }
}
