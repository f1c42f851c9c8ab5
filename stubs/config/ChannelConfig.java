// Stand-in for Play services' Wearable.WearableOptions default under the name config.ChannelConfig.
package config;

public final class ChannelConfig {
    public static final ChannelConfig INSTANCE = new ChannelConfig();

    private ChannelConfig() {}
}
