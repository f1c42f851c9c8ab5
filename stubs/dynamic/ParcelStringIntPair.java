// Stand-in for DynamicProto.FixedString (FixedProto) of ProtoLayout (protobuf-lite message; called members only).
package dynamic;

public final class ParcelStringIntPair extends app.tiles.layout.LiteMessage {
    private static final ParcelStringIntPair DEFAULT_INSTANCE = register(ParcelStringIntPair::new, "value_");
    private String value_ = "";

    public static ParcelStringIntPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(ParcelStringIntPair message, String value) {
        value.getClass();
        message.value_ = value;
    }

    public final String getValue() {
        return value_;
    }
}
