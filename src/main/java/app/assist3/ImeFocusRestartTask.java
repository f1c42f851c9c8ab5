/*
 * Performs one of two UI actions on MainActivity, chosen by mode. Mode 0 finds a focus target and
 * brings up the soft keyboard for it. Any other mode releases the assist engine and launches
 * HotPatchRestartActivity with the current process id. The keyboard path tries two independent
 * mechanisms, each inside its own catch, so one failing does not block the other.
 */
package app.assist3;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.qualelin.shannian.HotPatchRestartActivity;
import com.qualelin.shannian.MainActivity;

import common.ViewWrapper;
import handles.ChannelHandle;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerLegacy;
import kotlin.jvm.internal.Intrinsics;

public final class ImeFocusRestartTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public ImeFocusRestartTask(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity activity = this.activity;
                ChannelHandle channelHandle = MainActivity.channelHandle;
                Window window = activity.getWindow();
                // Focus target fallback order: the view findUsableFocusedView picks from the decor
                // view, then the activity's current focus, then the decor view itself; nothing is
                // done only when all three are null.
                View focusView = MainActivity.findUsableFocusedView(window != null ? window.getDecorView() : null);
                if (focusView == null) {
                    focusView = activity.getCurrentFocus();
                }
                if (focusView == null) {
                    Window window2 = activity.getWindow();
                    focusView = window2 != null ? window2.getDecorView() : null;
                }
                if (focusView != null) {
                    // Making the view focusable in both input modes and requesting focus before
                    // showing the IME gives the keyboard a focused target.
                    if (!focusView.isFocusable()) {
                        focusView.setFocusable(true);
                    }
                    if (!focusView.isFocusableInTouchMode()) {
                        focusView.setFocusableInTouchMode(true);
                    }
                    if (!focusView.hasFocus()) {
                        focusView.requestFocus();
                    }
                    try {
                        Window window3 = activity.getWindow();
                        ViewWrapper viewWrapper = new ViewWrapper(focusView);
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Pick the insets controller matching the running API level.
                        (sdkInt >= 35 ? new InsetsControllerApi35(window3, viewWrapper)
                                : sdkInt >= 30 ? new InsetsControllerApi30(window3, viewWrapper)
                                : sdkInt >= 26 ? new InsetsControllerApi26(window3, viewWrapper)
                                : new InsetsControllerLegacy(window3, viewWrapper)).showIme();
                    } catch (Throwable ignored) {
                    }
                    try {
                        // Second attempt through InputMethodManager; the instanceof check yields
                        // null instead of a cast error if the service is missing or of another
                        // type.
                        Object systemService = activity.getSystemService("input_method");
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(focusView, 1);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return;
            default:
                Context context = this.activity;
                ChannelHandle channelHandle2 = MainActivity.channelHandle;
                try {
                    // Errors from releasing the engine are swallowed so the restart activity is
                    // still launched.
                    AssistController.INSTANCE.releaseEngine();
                } catch (Throwable ignored) {
                }
                int myPid = android.os.Process.myPid();
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, HotPatchRestartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Passes the pid of the process running this task under old_pid; this branch
                // itself does not end the process.
                intent.putExtra("old_pid", myPid);
                context.startActivity(intent);
                return;
        }
    }
}
