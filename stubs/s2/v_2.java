// Stands in for Play services' DataClient implementation (a GoogleApi) made for a context; h is its GoogleApiClient.
package s2;

import android.content.Context;

import api.ChannelCallbacks;

public final class v_2 {
    public final ChannelCallbacks h;

    public v_2(Context context, b2.d_2 settings) {
        this.h = new ChannelCallbacks(context);
    }
}
