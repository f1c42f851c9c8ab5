// Stands in for Play services' com.google.android.gms.wearable.MessageClient: one-way messages to a node.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.DataLayerBus;

public class MessageClient {
    private final DataLayerBus.Endpoint local;

    MessageClient(Context context) {
        this.local = DataLayerBus.endpointFor(context);
    }

    /** Completes with the request id once the message reached the node; fails when the node is not connected. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return DataLayerBus.submit(() -> DataLayerBus.sendMessage(local, nodeId, path, data));
    }
}
