// Stand-in for ResourceProto.Resources of ProtoLayout (protobuf-lite message; called members only).
package layout;

public final class ResourcesMessage extends app.tiles.layout.LiteMessage {
    private static final ResourcesMessage DEFAULT_INSTANCE = register(ResourcesMessage::new, "version_");
    private String version_ = "";

    public static ResourcesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.tiles.layout.MessageBuilder newBuilder() {
        return (app.tiles.layout.MessageBuilder) DEFAULT_INSTANCE.d();
    }

    public final String getVersion() {
        return version_;
    }

    /** The resources version, the same one the tile names. */
    public static void applyVersion(ResourcesMessage message) {
        message.version_ = "2";
    }
}
