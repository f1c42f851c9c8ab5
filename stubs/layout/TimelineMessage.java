// Stand-in for TimelineProto.Timeline of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class TimelineMessage extends androidx.wear.protolayout.protobuf.y_2 {
    private static final TimelineMessage DEFAULT_INSTANCE = new TimelineMessage();
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private androidx.wear.protolayout.protobuf.B_2 entries_ = androidx.wear.protolayout.protobuf.Z_2.g;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(TimelineMessage.class, DEFAULT_INSTANCE);
    }

    public static TimelineMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void addEntry(TimelineMessage message, layout.TimelineEntryMessage value) {
        value.getClass();
        if (!((androidx.wear.protolayout.protobuf.Z_2) message.entries_).isModifiable()) {
            androidx.wear.protolayout.protobuf.Z_2 copy = new androidx.wear.protolayout.protobuf.Z_2();
            copy.addAll(message.entries_);
            message.entries_ = copy;
        }
        message.entries_.add(value);
    }

    public final java.util.List<layout.TimelineEntryMessage> getEntriesList() {
        return java.util.Collections.unmodifiableList(entries_);
    }

    @Override
    public final Object e(int methodToInvoke) {
        switch (app.tiles.layout.MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"entries_"});
            case 3:
                return new TimelineMessage();
            case 4:
                return new app.tiles.layout.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TimelineMessage.class) {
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
