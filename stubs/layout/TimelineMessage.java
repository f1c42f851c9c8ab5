// Stand-in for TimelineProto.Timeline of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class TimelineMessage extends app.tiles.layout.LiteMessage {
    private static final TimelineMessage DEFAULT_INSTANCE = register(TimelineMessage::new, "entries_");
    private androidx.wear.protolayout.protobuf.B_2 entries_ = androidx.wear.protolayout.protobuf.Z_2.g;

    public static TimelineMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void addEntry(TimelineMessage message, layout.TimelineEntryMessage value) {
        value.getClass();
        message.entries_ = mutable(message.entries_);
        message.entries_.add(value);
    }

    public final java.util.List<layout.TimelineEntryMessage> getEntriesList() {
        return java.util.Collections.unmodifiableList(entries_);
    }
}
