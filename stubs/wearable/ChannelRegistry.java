// Stands in for Play services' Wearable.API under the name the phone's node query uses.
package wearable;

import api.ShortcutHost;

public final class ChannelRegistry {
    public static final ShortcutHost host = WearableApis.nodeApi;

    private ChannelRegistry() {}
}
