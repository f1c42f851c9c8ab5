/*
 * Opens a note when the watch asks for one. `openOnPhone` checks a sync UUID with
 * `NoteHelper.normalizeSyncUuid` and launches a VIEW intent for a note deep link, limited to this app's
 * package. If that launch throws, it falls back to the package launch intent, or `MainActivity`
 * when there is none; both intents carry the sync UUID as an extra. A failed lookup or null id
 * returns without launching anything. The static handler and executors belong to the class, so all
 * instances share them. As the app's Data Layer listener it takes watch audio channels, reminder
 * actions and reminders requests and hands each to its task on these executors.
 */
package com.qualelin.shannian;

import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.assist3.DaemonThreadFactory;
import app.assist3.NoteHelper;
import app.assist3.WearReminderTask;
import app.wear.bridge.IxraNoTask;

public final class IxraNoService extends WearableListenerService {

    public static final Object prefsLock = new Object();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService singleThreadExecutor =
            Executors.newSingleThreadExecutor(new DaemonThreadFactory(1));
    public static final ExecutorService workExecutor =
            Executors.newFixedThreadPool(2, new DaemonThreadFactory(2));
    public static final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory(3));
    /**
     * Same instance as `singleThreadExecutor`, so work sent to either runs on one queue in order.
     */
    public static final ExecutorService serialExecutor = IxraNoService.singleThreadExecutor;

    public static void openOnPhone(Context context, String syncUuid) {
        Object obj;
        try {
            obj = NoteHelper.normalizeSyncUuid(syncUuid);
        } catch (Throwable th) {
            obj = null;
        }
        // A throw from `normalizeSyncUuid` becomes null here, so it is handled the same as an unknown
        // UUID.
        String flutterNotificationId = (String) obj;
        if (flutterNotificationId != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("zhaixing://note/" + flutterNotificationId));
            // Restricting the package keeps the deep link from resolving to another app.
            intent.setPackage(context.getPackageName());
            intent.putExtra("watch_open_sync_uuid", syncUuid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            try {
                context.startActivity(intent);
                Log.i("IxraNoService", "Launched Fold 8 note deep link for syncUuid=" + syncUuid);
            } catch (Throwable error) {
                Log.w("IxraNoService",
                        "Deep link launch failed, falling back to MainActivity intent: " + error.getMessage());
                Object launchResult;
                try {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    // `getLaunchIntentForPackage` can return null, so an explicit `MainActivity`
                    // intent is built instead.
                    if (launchIntent == null) {
                        launchIntent = new Intent(context, MainActivity.class);
                    }
                    launchIntent.putExtra("watch_open_sync_uuid", syncUuid);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(launchIntent);
                    Unit unit = Unit.INSTANCE;
                    launchResult = unit;
                } catch (Throwable launchError) {
                    Object createFailure = ResultKt.createFailure(launchError);
                    launchResult = createFailure;
                }
                // A failed fallback launch is dropped, so the method returns normally
                // either way.
            }
        }
    }

    /** A watch audio upload: the channel is read, checked and staged on the work pool. */
    @Override
    public void onChannelOpened(ChannelClient.Channel channel) {
        workExecutor.execute(new IxraNoTask(this, this, getApplicationContext(), channel, 2));
    }

    /**
     * Reminder actions run one at a time on the serial executor, so a resent action finds the
     * pending file of the first; a reminders request goes to WearReminderTask.
     */
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        Context context = getApplicationContext();
        if ("/flashmemo/reminder_action/v1".equals(path)) {
            serialExecutor.execute(new IxraNoTask(context, messageEvent, messageEvent.getSourceNodeId(), 3));
        } else if ("/flashmemo/reminders/request/v1".equals(path)) {
            workExecutor.execute(new WearReminderTask(this, context, 0));
        }
    }

    // Read and dropped by the tasks that run on this service's executors.
    public static final Object Companion = new Object();
    public static final Object companion = Companion;
    public static Object sharedState;
}
