/*
 * Routes broadcasts to one of three targets chosen by kind: it closes a WebViewActivity on its
 * close action, invokes a callback (a Function0), or on screen off clears MainActivity's lock-screen
 * display flags and reports the event. The target is cast on every receive, so its type must match
 * the kind given at construction, or the first broadcast throws ClassCastException.
 */
package app.assist;

import kotlin.jvm.functions.Function0;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import com.qualelin.shannian.MainActivity;

import io.flutter.plugins.urllauncher.WebViewActivity;

import app.assist3.ActivityLockScreenFlags;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final Object target;
    // 0: web view close action, 1: plain callback, any other value: screen-off handling for MainActivity.
    public final int kind;

    public AppBroadcastReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Any other action is ignored, and the activity stays open.
                if ("close action".equals(intent.getAction())) {
                    ((WebViewActivity) this.target).finish();
                    return;
                }
                return;
            case 1:
                ((Function0) this.target).invoke();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                // Only this branch allows a null intent. Any action other than screen off is
                // ignored.
                if ("android.intent.action.SCREEN_OFF".equals(intent != null ? intent.getAction() : null)) {
                    System.out.println("🔒 [MainActivity] 屏幕熄灭，清除锁屏 flag（不 moveTaskToBack，避免 task 状态异常）");
                    // From API 27 the flags are cleared through the ActivityLockScreenFlags
                    // helpers, and older versions clear window flags directly.
                    if (Build.VERSION.SDK_INT >= 27) {
                        ActivityLockScreenFlags.clearMainShowWhenLocked(mainActivity);
                        ActivityLockScreenFlags.clearMainTurnScreenOn(mainActivity);
                        System.out.println("🔒 [MainActivity] 已清除锁屏显示 flag (API 27+)");
                    } else {
                        mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                        System.out.println("🔒 [MainActivity] 已清除锁屏显示 flag (API 26-)");
                    }
                    // MainActivity is told about the screen-off only after its flags are cleared,
                    // and the task is left where it is.
                    mainActivity.handleScreenEvent("screen_off");
                    return;
                }
                return;
        }
    }
}
