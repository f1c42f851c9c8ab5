// Stands in for Play services' Wearable.WearableOptions (the default options) under the name the phone's node query uses.
package wearable;

public final class ChannelConfig {
    public static final ChannelConfig instance = new ChannelConfig();

    private ChannelConfig() {}
}
