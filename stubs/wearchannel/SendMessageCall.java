// Stands in for Play services' MessageClient.sendMessage call under the name the phone bridge helper uses.
package wearchannel;

import android.content.Context;

import api.ChannelCallbacks;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Wearable;

/**
 * Starting it sends the data to the node's path through Wearable's MessageClient.
 */
public final class SendMessageCall extends PendingResult<Object> {
    private final String nodeId;
    private final String path;
    private final byte[] data;

    public SendMessageCall(ChannelCallbacks dispatcher, String nodeId, String path, byte[] data) {
        this.nodeId = nodeId;
        this.path = path;
        this.data = data;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Task<Object> start(Context context) {
        return (Task<Object>) (Task<?>) Wearable.getMessageClient(context).sendMessage(nodeId, path, data);
    }
}
