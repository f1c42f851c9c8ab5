// Stand-in for Play services' GoogleApi call dispatcher under the name common.ChannelCallbacks: register = execute.
package common;

import android.content.Context;
import com.google.android.gms.common.api.PendingResult;

public class ChannelCallbacks extends api.ChannelCallbacks {
    public ChannelCallbacks(Context context) {
        super(context);
    }

    public void register(PendingResult<?> call) {
        execute(call);
    }
}
