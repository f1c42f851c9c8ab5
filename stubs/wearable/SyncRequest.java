// Stands in for Play services' ChannelClient.Channel under the name the phone bridge uses: one end of an open channel.
package wearable;

import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.internal.ChannelLink;

public final class SyncRequest implements ChannelClient.Channel {
    public final String token;
    public final String nodeId;
    public final String path;
    public final ChannelLink link;
    /** 0: the end that opened the channel; 1: the end the listener service got. */
    public final int side;

    public SyncRequest(String token, String nodeId, String path, ChannelLink link, int side) {
        this.token = token;
        this.nodeId = nodeId;
        this.path = path;
        this.link = link;
        this.side = side;
    }

    @Override public String getNodeId() {
        return nodeId;
    }

    @Override public String getPath() {
        return path;
    }

    @Override public String toString() {
        return "Channel{token=" + token + ", nodeId=" + nodeId + ", path=" + path + "}";
    }
}
