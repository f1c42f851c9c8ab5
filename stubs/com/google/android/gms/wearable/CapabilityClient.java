// Stands in for Play services' com.google.android.gms.wearable.CapabilityClient: finds nodes by capability.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.DataLayerBus;

public class CapabilityClient {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    private final DataLayerBus.Endpoint local;

    CapabilityClient(Context context) {
        this.local = DataLayerBus.endpointFor(context);
    }

    public Task<CapabilityInfo> getCapability(String capability, int nodeFilter) {
        return DataLayerBus.submit(() -> DataLayerBus.capability(local, capability, nodeFilter));
    }
}
