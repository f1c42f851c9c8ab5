// Stand-in for LayoutElementProto.FontVariationSetting of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class FontAxisProp extends LiteMessage {
    private static final FontAxisProp DEFAULT_INSTANCE = register(FontAxisProp::new, "axisTag_", "value_");
    private int axisTag_;
    private float value_;

    public static FontAxisProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getAxisTag() {
        return axisTag_;
    }

    public static void setValue(FontAxisProp message, float value) {
        message.value_ = value;
    }

    public final float getValue() {
        return value_;
    }
}
