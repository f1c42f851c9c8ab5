// Stand-in for LayoutElementProto.FontVariationSetting of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class FontAxisProp extends androidx.wear.protolayout.protobuf.y_2 {
    private static final FontAxisProp DEFAULT_INSTANCE = new FontAxisProp();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int axisTag_;
    private float value_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(FontAxisProp.class, DEFAULT_INSTANCE);
    }

    public static FontAxisProp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setAxisTag(FontAxisProp message, int value) {
        message.axisTag_ = value;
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

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"axisTag_", "value_"});
            case 3:
                return new FontAxisProp();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (FontAxisProp.class) {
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
