// Stands in for Play services' Wearable.API under the name the phone bridge helper uses.
package wearable;

import api.ShortcutHost;

public final class WearableApis {
    public static final ShortcutHost nodeApi = new ShortcutHost("Wearable.API");

    private WearableApis() {}
}
