// Stands in for Play services' GoogleApiClient under the name the phone bridge uses: runs the calls of a Wearable client.
package api;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;

public class ChannelCallbacks {
    private final Context context;

    public ChannelCallbacks(Context context) {
        this.context = context;
    }

    public void execute(PendingResult<?> call) {
        call.execute(context);
    }

    /** The same as execute, under the name the watch's DataClient code uses. */
    public void a(PendingResult<?> call) {
        execute(call);
    }
}
