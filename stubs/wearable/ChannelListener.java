// Stands in for Play services' ChannelClient.getInputStream/getOutputStream call under the name the phone bridge uses.
package wearable;

import android.content.Context;

import api.ChannelCallbacks;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.Wearable;

public final class ChannelListener extends PendingResult<Object> {
    private final SyncRequest channel;
    private final int kind;

    /** kind 1 opens the channel's input stream, any other kind its output stream; the call runs on the dispatcher that executes it. */
    public ChannelListener(SyncRequest channel, ChannelCallbacks callbacks, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Task<Object> start(Context context) {
        ChannelClient client = Wearable.getChannelClient(context);
        return kind == 1 ? (Task<Object>) (Task<?>) client.getInputStream(channel) : (Task<Object>) (Task<?>) client.getOutputStream(channel);
    }
}
