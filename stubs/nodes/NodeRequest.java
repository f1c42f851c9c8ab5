// Stands in for Play services' NodeClient.getConnectedNodes call under the name nodes.NodeRequest (kind 0).
package nodes;

import android.content.Context;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Wearable;

public final class NodeRequest extends PendingResult<Object> {
    public NodeRequest(common.ChannelCallbacks callbacks, int kind) {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Task<Object> start(Context context) {
        return (Task<Object>) (Task<?>) Wearable.getNodeClient(context).getConnectedNodes();
    }
}
