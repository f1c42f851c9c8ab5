/*
 * Runs one step of a watch reminders request, chosen by mode. Mode 0 posts a mode-1 task to the
 * main handler when MainActivity's method channel exists; otherwise it applies the last reminders
 * snapshot saved in shared preferences. Any other mode calls onWatchRemindersRequested over that
 * channel. It falls back to a mode-4 WearBridgeTask on the work executor when the channel is
 * absent or the call throws.
 */
package app.assist3;

import android.content.Context;
import android.util.Log;

import com.qualelin.shannian.MainActivity;
import com.qualelin.shannian.IxraNoService;

import app.ixrano.IxraNoHelper;
import channel.ChannelHandle;
import text.StringUtil;
import wear.WearBridgeTask;

public final class WearReminderTask implements Runnable {
    public final Context context;
    public final int mode;
    public final IxraNoService service;

    public WearReminderTask(IxraNoService ixraNoService, Context context, int mode) {
        this.mode = mode;
        this.service = ixraNoService;
        this.context = context;
    }

    @Override
    public final void run() {
        IxraNoService ixraNoService = this.service;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                Object obj = IxraNoService.companion;
                ChannelHandle channelHandle = MainActivity.companion;
                if (MainActivity.methodChannel != null) {
                    IxraNoService.mainHandler.post(new WearReminderTask(ixraNoService, context, 1));
                } else {
                    // The snapshot comes from private preferences (mode 0); missing or blank text
                    // leaves the reminders as they are.
                    String string = context.getSharedPreferences("flashmemo_wear_bridge_v1", 0).getString("last_reminders_snapshot_json", null);
                    if (string != null && !StringUtil.isBlank(string)) {
                        IxraNoHelper.pushRemindersSnapshot(context, string);
                    }
                }
                return;
            default:
                Object obj2 = IxraNoService.companion;
                ChannelHandle channelHandle2 = MainActivity.companion;
                // The channel is read again here because it may have been cleared after the mode-0
                // check; a null channel goes straight to the fallback.
                ChannelHandle channelHandle3 = MainActivity.methodChannel;
                if (channelHandle3 != null) {
                    try {
                        // A successful call returns at once, so the fallback runs only after a
                        // null channel or a thrown error, and the error's message is logged.
                        channelHandle3.invokeMethod("onWatchRemindersRequested", null, null);
                        return;
                    } catch (Throwable th) {
                        Log.w("IxraNoService", "invokeMethod(onWatchRemindersRequested) failed: " + th.getMessage());
                    }
                }
                IxraNoService.workExecutor.execute(new WearBridgeTask(ixraNoService, context, 4));
                return;
        }
    }
}
