// Stand-in for androidx.core.content.ContextCompat.checkSelfPermission under the name permissions.PermissionHelper.
package permissions;

import android.content.Context;
import android.os.Process;

public final class PermissionHelper {
    private PermissionHelper() {}

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
