// Stands in for Play services' Wearable clients (GoogleApi) under the name the phone bridge helper uses.
package wearchannel;

import android.content.Context;

import api.ChannelCallbacks;
import api.ShortcutHost;
import channel.ChannelClock;
import wearable.ClientOptions;

public final class AudioChannelClient {
    /** Runs this client's calls on the Data Layer of the app that owns the context. */
    public final ChannelCallbacks dispatcher;

    /** kind 0 capability, 2 data, 3 message client: the calls made on the dispatcher pick the operation. */
    public AudioChannelClient(Context context, ChannelClock settings, int kind) {
        this.dispatcher = new ChannelCallbacks(context);
    }

    /** The node client. */
    public AudioChannelClient(Context context, ShortcutHost api, ClientOptions options, ChannelClock settings) {
        this.dispatcher = new ChannelCallbacks(context);
    }
}
