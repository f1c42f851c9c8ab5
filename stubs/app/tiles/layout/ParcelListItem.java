// Stand-in for LayoutElementProto.FontSetting of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class ParcelListItem extends androidx.wear.protolayout.protobuf.y_2 {
    private static final ParcelListItem DEFAULT_INSTANCE = new ParcelListItem();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private app.tiles.layout.FontAxisProp axis_;
    private app.tiles.layout.TagProp tag_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(ParcelListItem.class, DEFAULT_INSTANCE);
    }

    public static ParcelListItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setAxis(ParcelListItem message, app.tiles.layout.FontAxisProp value) {
        value.getClass();
        message.axis_ = value;
        message.bitField0_ |= 1;
    }

    public final app.tiles.layout.FontAxisProp getAxis() {
        return axis_ == null ? app.tiles.layout.FontAxisProp.getDefaultInstance() : axis_;
    }

    public final boolean hasAxis() {
        return (bitField0_ & 1) != 0;
    }

    public static void setTag(ParcelListItem message, app.tiles.layout.TagProp value) {
        value.getClass();
        message.tag_ = value;
        message.bitField0_ |= 2;
    }

    public final app.tiles.layout.TagProp getTag() {
        return tag_ == null ? app.tiles.layout.TagProp.getDefaultInstance() : tag_;
    }

    public final boolean hasTag() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"axis_", "tag_"});
            case 3:
                return new ParcelListItem();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ParcelListItem.class) {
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
