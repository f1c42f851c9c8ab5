// Stand-in for TimelineProto.TimelineEntry of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class TimelineEntryMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final TimelineEntryMessage DEFAULT_INSTANCE = new TimelineEntryMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private int bitField0_;
    private layout.LayoutMessage layout_;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(TimelineEntryMessage.class, DEFAULT_INSTANCE);
    }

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

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"layout_"});
            case 3:
                return new TimelineEntryMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TimelineEntryMessage.class) {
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
