/*
 * Binds and unbinds services for a context and refuses to bind into a package the package manager
 * marks as stopped. Binding uses the Executor overload on API 29 and up when an executor is given,
 * and otherwise the classic ServiceConnection overload. Both paths pass the same three flags.
 */
package app.windowcompat;

import app.common.ContextProvider;
import app.connection.ServiceConnectionCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ConnectionTracker {

    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();

    public final void unbind(Context context, ServiceConnectionCallback callback) {
        try {
            // unbindService throws IllegalArgumentException for a connection that is not bound, so
            // swallowing these exceptions makes a repeated or stray unbind harmless.
            context.unbindService(callback);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            return;
        }
    }

    public final boolean bindUnlessStopped(
            Context context, String tag, Intent intent, ServiceConnectionCallback callback, Executor executor) {
        Executor safeExecutor = executor == null ? null : executor;
        ComponentName componentName = intent.getComponent();
        // Only explicit intents are checked; an intent without a component skips the stopped test
        // and goes straight to binding.
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            final String gmsAlias = "com.google.android.gms";
            if (gmsAlias.equals(packageName)) {
                packageName = "com.google.android.gms";
            }
            try {
                ApplicationInfo applicationInfo = ContextProvider.get(context)
                        .context.getPackageManager()
                        .getApplicationInfo(packageName, 0);
                int stoppedFlag = 2097152; // ApplicationInfo.FLAG_STOPPED

                if ((applicationInfo.flags & stoppedFlag) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }

            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // A null executor always takes the classic path, even on newer levels.
        if (Build.VERSION.SDK_INT >= 29 && safeExecutor != null) {
            return WindowApis.bindServiceWithFlags(context, intent, safeExecutor, callback);
        }
        final int BIND_AUTO_CREATE = 0x0001;
        final int BIND_ADJUST_WITH_ACTIVITY = 0x0080;
        final int BIND_INCLUDE_CAPABILITIES = 0x1000;

        return context.bindService(
                intent, callback, BIND_AUTO_CREATE | BIND_ADJUST_WITH_ACTIVITY | BIND_INCLUDE_CAPABILITIES);
    }
}
