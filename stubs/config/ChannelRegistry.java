// Stand-in for Play services' Wearable.API key under the name config.ChannelRegistry.
package config;

import shortcuts.ShortcutHost;

public final class ChannelRegistry {
    public static final ShortcutHost DEFAULT = new ShortcutHost("Wearable.API");

    private ChannelRegistry() {}
}
