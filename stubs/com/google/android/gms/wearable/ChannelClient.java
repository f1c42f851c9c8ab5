// Stands in for Play services' com.google.android.gms.wearable.ChannelClient: byte streams between two nodes.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.DataLayerBus;

import java.io.InputStream;
import java.io.OutputStream;

public class ChannelClient {
    /** One end of an open channel. */
    public interface Channel {
        String getNodeId();

        String getPath();
    }

    private final DataLayerBus.Endpoint local;

    ChannelClient(Context context) {
        this.local = DataLayerBus.endpointFor(context);
    }

    /** Opens a channel to the node; the node's listener service gets onChannelOpened with its end. */
    public Task<Channel> openChannel(String nodeId, String path) {
        return DataLayerBus.submit(() -> DataLayerBus.openChannel(local, nodeId, path));
    }

    public Task<InputStream> getInputStream(Channel channel) {
        return DataLayerBus.submit(() -> DataLayerBus.inputStream(channel));
    }

    public Task<OutputStream> getOutputStream(Channel channel) {
        return DataLayerBus.submit(() -> DataLayerBus.outputStream(channel));
    }

    /** Closes both directions; what was already written can still be read by the other end. */
    public Task<Void> close(Channel channel) {
        return DataLayerBus.submit(() -> {
            DataLayerBus.closeChannel(channel);
            return null;
        });
    }
}
