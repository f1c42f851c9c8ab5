/*
 * Watch-bridge work run on IxraNoService's executor. Kind 4: the watch asked for reminders and Dart
 * could not be asked, so the last snapshot Dart pushed (kept in flashmemo_wear_bridge_v1) is sent
 * to the watch again; with none kept, nothing is sent.
 */
package wear;

import android.content.Context;

import com.qualelin.shannian.IxraNoService;

import app.ixrano.IxraNoHelper;

public final class WearBridgeTask implements Runnable {
    public final IxraNoService service;
    public final Context context;
    public final int kind;

    public WearBridgeTask(IxraNoService service, Context context, int kind) {
        this.service = service;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        String snapshot = context.getSharedPreferences("flashmemo_wear_bridge_v1", 0).getString("last_reminders_snapshot_json", null);
        if (snapshot != null && !snapshot.trim().isEmpty()) {
            IxraNoHelper.pushRemindersSnapshot(context, snapshot);
        }
    }
}
