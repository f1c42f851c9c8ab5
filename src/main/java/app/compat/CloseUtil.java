/*
 * Receiver registration and permission checks that work on every API level the app supports.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;

public final class CloseUtil {
    private CloseUtil() {
    }

    /**
     * Registers the receiver with the export flags (4 = not exported); before API 33, where the
     * platform takes no export flag, the receiver is registered without it.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, flags);
        }
        return context.registerReceiver(receiver, filter);
    }

    /** PackageManager.PERMISSION_GRANTED (0) when this process holds the permission, else -1. */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
