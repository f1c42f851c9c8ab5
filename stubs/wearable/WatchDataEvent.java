// Stands in for Play services' MessageEvent under the name the phone bridge uses: a message received from a node.
package wearable;

import com.google.android.gms.wearable.MessageEvent;

public final class WatchDataEvent implements MessageEvent {
    public final int requestId;
    public final String path;
    public final byte[] data;
    public final String sourceNodeId;

    public WatchDataEvent(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override public int getRequestId() {
        return requestId;
    }

    @Override public String getPath() {
        return path;
    }

    @Override public byte[] getData() {
        return data;
    }

    @Override public String getSourceNodeId() {
        return sourceNodeId;
    }
}
