// Stands in for Play services' ChannelClient (a GoogleApi) under the name the phone bridge uses.
package wearable;

import android.content.Context;

import api.ChannelCallbacks;

import com.google.android.gms.wearable.Wearable;

import futures.ChannelFuture;

public final class AudioChannelClient {
    private final Context context;
    public final ChannelCallbacks callbacks;

    /** The api, options and settings are the GoogleApi constants the caller passes; the Data Layer needs only the context. */
    public AudioChannelClient(Context context, Object api, Object options, Object settings) {
        this.context = context;
        this.callbacks = new ChannelCallbacks(context);
    }

    public ChannelFuture<Void> close(SyncRequest channel) {
        return new ChannelFuture<>(Wearable.getChannelClient(context).close(channel));
    }
}
