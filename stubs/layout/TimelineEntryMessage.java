// Stand-in for TimelineProto.TimelineEntry of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class TimelineEntryMessage extends app.tiles.layout.LiteMessage {
    private static final TimelineEntryMessage DEFAULT_INSTANCE = register(TimelineEntryMessage::new, "layout_");
    private int bitField0_;
    private layout.LayoutMessage layout_;

    public static TimelineEntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setLayout(TimelineEntryMessage message, layout.LayoutMessage value) {
        value.getClass();
        message.layout_ = value;
        message.bitField0_ |= 1;
    }

    public final layout.LayoutMessage getLayout() {
        return layout_ == null ? layout.LayoutMessage.getDefaultInstance() : layout_;
    }

    public final boolean hasLayout() {
        return (bitField0_ & 1) != 0;
    }
}
