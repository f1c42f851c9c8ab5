// Stand-in for LayoutElementProto.FontSetting of ProtoLayout (protobuf-lite message; called members only).
package app.tiles.layout;

public final class ParcelListItem extends LiteMessage {
    private static final ParcelListItem DEFAULT_INSTANCE = register(ParcelListItem::new, "axis_", "tag_");
    private int bitField0_;
    private app.tiles.layout.FontAxisProp axis_;
    private app.tiles.layout.TagProp tag_;

    public static ParcelListItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final app.tiles.layout.FontAxisProp getAxis() {
        return axis_ == null ? app.tiles.layout.FontAxisProp.getDefaultInstance() : axis_;
    }

    public final boolean hasAxis() {
        return (bitField0_ & 1) != 0;
    }

    public final app.tiles.layout.TagProp getTag() {
        return tag_ == null ? app.tiles.layout.TagProp.getDefaultInstance() : tag_;
    }

    public final boolean hasTag() {
        return (bitField0_ & 2) != 0;
    }
}
