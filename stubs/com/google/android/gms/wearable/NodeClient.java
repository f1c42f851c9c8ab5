// Stands in for Play services' com.google.android.gms.wearable.NodeClient: the nodes connected to this one.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.DataLayerBus;

import java.util.List;

public class NodeClient {
    private final DataLayerBus.Endpoint local;

    NodeClient(Context context) {
        this.local = DataLayerBus.endpointFor(context);
    }

    public Task<List<Node>> getConnectedNodes() {
        return DataLayerBus.submit(() -> DataLayerBus.connectedNodes(local));
    }
}
