// Stands in for Play services' NodeClient.getConnectedNodes / CapabilityClient.getCapability calls under the name the phone bridge helper uses.
package wearchannel;

import android.content.Context;

import api.ChannelCallbacks;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.Wearable;

public final class NodeQueryCall extends PendingResult<Object> {
    private final int kind;
    private final String capability;

    /** kind 0: the connected nodes; kind 1: the reachable nodes of a capability (none named here, so it fails). */
    public NodeQueryCall(ChannelCallbacks dispatcher, int kind) {
        this(dispatcher, kind, null);
    }

    /** kind 1: the reachable nodes that advertise this capability. */
    public NodeQueryCall(ChannelCallbacks dispatcher, int kind, String capability) {
        this.kind = kind;
        this.capability = capability;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Task<Object> start(Context context) {
        if (kind == 0) return (Task<Object>) (Task<?>) Wearable.getNodeClient(context).getConnectedNodes();
        return (Task<Object>) (Task<?>) Wearable.getCapabilityClient(context).getCapability(capability, CapabilityClient.FILTER_REACHABLE);
    }
}
