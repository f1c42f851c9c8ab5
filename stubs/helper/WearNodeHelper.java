// Stands in for androidx.wear.remote.interactions.RemoteActivityHelper: made for a context; starting activities on the phone comes with the sync issue.
package helper;

import android.content.Context;

public class WearNodeHelper {
    public final Context context;

    public WearNodeHelper(Context context) {
        this.context = context;
    }
}
