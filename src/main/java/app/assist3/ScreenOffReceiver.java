/*
 * On screen-off, logs the event, asks Dart to go back and schedules a dismiss of the current
 * session 3000 ms later on the main handler.
 */
package app.assist3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import channel.ChannelHandle;
import kotlin.jvm.internal.Intrinsics;

/** 锁屏时通知 Dart 返回，并延迟收起当前会话。 */
public final class ScreenOffReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // A null intent yields a null action, so it returns here too.
        if (!Intrinsics.areEqual(action, Intent.ACTION_SCREEN_OFF)) return;
        AssistController.logEvent("assist_screen_off_stop", "");
        // Only the assist channel waits for engineReady; the theme channel below is called
        // whenever it is set.
        if (AssistController.engineReady) { ChannelHandle c = AssistController.assistChannel; if (c != null) c.invokeMethod("assist/back", null, null); }
        ChannelHandle c = AssistController.themeChannel; if (c != null) c.invokeMethod("assist/back", null, null);
        // Cancelling first keeps at most one dismiss pending; the snapshot token makes it do
        // nothing if a new session begins within the 3 s.
        AssistController.cancelHideTask();
        int token = AssistController.sessionCounter;
        SessionDismissTask task = new SessionDismissTask(token);
        AssistController.pendingHideTask = task;
        AssistController.mainHandler.postDelayed(task, 3000L);
    }
}
