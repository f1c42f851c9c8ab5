/*
 * Runs one of two IxraNoHelper send operations and posts a Boolean outcome to the UI thread
 * through DispatchRunnable. The constructor chosen sets the mode: the one taking the activity
 * first sets mode 1 and pushes a reminders snapshot for key, the one taking the key first sets
 * mode 0 and removes the acknowledged pending watch action whose id is key. Every failure path
 * reports false, so the MethodChannel.Result always gets a Boolean.
 */
package app.assist3;

import android.app.Activity;
import android.content.Context;

import com.qualelin.shannian.MainActivity;
import com.qualelin.shannian.IxraNoService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.ixrano.IxraNoHelper;
import io.flutter.plugin.common.MethodChannel;
import handles.ChannelHandle;
import text.StringUtil;

public final class PermissionCheckTask implements Runnable {
    /** Marks a call that threw. */
    private static final Object FAILED = new Object();
    public final int mode;
    public final MainActivity activity;
    public final Context context;
    public final String key;
    public final MethodChannel.Result callback;

    public PermissionCheckTask(MainActivity activity, Context context, String str, MethodChannel.Result methodResult) {
        this.mode = 1;
        this.activity = activity;
        this.context = context;
        this.key = str;
        this.callback = methodResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String text = this.key;
                Activity hostActivity = this.activity;
                Context appContext = this.context;
                MethodChannel.Result result = this.callback;
                ChannelHandle handle = MainActivity.channelHandle;
                boolean sent;
                // Text that StringUtil.isBlank rejects never reaches the bridge and is reported as
                // false.
                if (StringUtil.isBlank(text)) {
                    sent = false;
                } else {
                    Object attempt;
                    try {
                        Object companion = IxraNoService.Companion;
                        Intrinsics.checkNotNull(appContext);
                        attempt = IxraNoHelper.removePendingAction(appContext, text);
                    } catch (Throwable error) {
                        attempt = FAILED;
                    }
                    // A thrown error maps to false; otherwise the helper's own Boolean is passed
                    // on.
                    sent = (Boolean) (attempt == FAILED ? Boolean.FALSE : attempt);
                }
                hostActivity.runOnUiThread(new DispatchRunnable(result, sent, 3));
                break;
            default:
                Activity activity = this.activity;
                Context context = this.context;
                String key = this.key;
                MethodChannel.Result callback = this.callback;
                ChannelHandle channelHandle = MainActivity.channelHandle;
                Object outcome;
                try {
                    Object companion = IxraNoService.Companion;
                    Intrinsics.checkNotNull(context);
                    // Here key is passed as the argument of the reminders snapshot push rather
                    // than as text, and a failure again reports false.
                    outcome = IxraNoHelper.pushRemindersSnapshot(context, key);
                } catch (Throwable error) {
                    outcome = FAILED;
                }
                boolean pushed = (Boolean) (outcome == FAILED ? Boolean.FALSE : outcome);
                activity.runOnUiThread(new DispatchRunnable(callback, pushed, 2));
                break;
        }
    }

    /**
     * Taking the key first instead of last is what selects mode 0, the pending-action removal.
     */
    public PermissionCheckTask(String key, MainActivity activity, Context context, MethodChannel.Result methodResult) {
        this.mode = 0;
        this.key = key;
        this.activity = activity;
        this.context = context;
        this.callback = methodResult;
    }
}
