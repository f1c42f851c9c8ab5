// Stands in for Play services' com.google.android.gms.wearable.Wearable: the entry point to the Wear Data Layer clients.
package com.google.android.gms.wearable;

import android.content.Context;

public final class Wearable {
    private Wearable() {}

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient(context);
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient(context);
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient(context);
    }

    public static ChannelClient getChannelClient(Context context) {
        return new ChannelClient(context);
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient(context);
    }
}
