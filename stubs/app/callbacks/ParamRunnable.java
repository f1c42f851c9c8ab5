// Stand-in for androidx.core's ActivityRecreator posted steps under the name app.callbacks.ParamRunnable: 13 records the recreating token, 14 unregisters the callbacks.
package app.callbacks;

import android.app.Application;
import app.recreate.RecreateCallbacks;

public class ParamRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public ParamRunnable(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ((RecreateCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
        }
    }
}
