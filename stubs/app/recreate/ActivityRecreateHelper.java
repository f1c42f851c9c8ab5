// Stand-in for androidx.core's ActivityRecreator reflection handles under the name app.recreate.ActivityRecreateHelper (none are found here, so activities recreate the plain way).
package app.recreate;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Method relaunchMethod = null;
    public static final Method stopMethod = null;
    public static final Method legacyStopMethod = null;
    public static final Field tokenField = null;
    public static final Field activityThreadField = null;

    private ActivityRecreateHelper() {}
}
