// Stands in for Play services' NodeClient (a GoogleApi) under the name nodes.AudioChannelClient: callbacks runs its calls.
package nodes;

import android.content.Context;

public final class AudioChannelClient {
    public final common.ChannelCallbacks callbacks;

    public AudioChannelClient(Context context, api.ShortcutHost api, wearable.ChannelConfig options, settings.ChannelClock settings) {
        this.callbacks = new common.ChannelCallbacks(context);
    }
}
