/*
 * Opens a note when the watch asks for one. `openNoteFromWatch` maps a sync UUID to a note id
 * through `NativeBridge` and launches a VIEW intent for a note deep link, limited to this app's
 * package. If that launch throws, it falls back to the package launch intent, or `MainActivity`
 * when there is none; both intents carry the sync UUID as an extra. A failed lookup or null id
 * returns without launching anything. The static handler and executors belong to the class, so all
 * instances share them.
 */
package com.qualelin.shannian;

import wear.WearListenerService;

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

import core.NativeBridge;
import core.ServiceThreadFactory;

public final class IxraNoService extends WearListenerService {

    public static final Object lock = new Object();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService singleThreadExecutor =
            Executors.newSingleThreadExecutor(new ServiceThreadFactory(1));
    public static final ExecutorService workerPool =
            Executors.newFixedThreadPool(2, new ServiceThreadFactory(2));
    public static final ScheduledExecutorService scheduledExecutor =
            Executors.newSingleThreadScheduledExecutor(new ServiceThreadFactory(3));
    /**
     * Same instance as `singleThreadExecutor`, so work sent to either runs on one queue in order.
     */
    public static final ExecutorService serialExecutor = IxraNoService.singleThreadExecutor;

    public static void openNoteFromWatch(Context context, String syncUuid) {
        Object obj;
        try {
            obj = Result.constructor_impl(NativeBridge.resolveNoteId(syncUuid));
        } catch (Throwable th) {
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // A throw from `resolveNoteId` becomes null here, so it is handled the same as an unknown
        // UUID.
        if (Result.isFailure_impl(obj)) {
            obj = null;
        }
        String flutterNotificationId = (String) obj;
        if (flutterNotificationId != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("zhaixing://note/" + flutterNotificationId));
            // Restricting the package keeps the deep link from resolving to another app.
            intent.setPackage(context.getPackageName());
            intent.putExtra("watch_open_sync_uuid", syncUuid);
            intent.addFlags(872415232);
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
                    launchIntent.addFlags(872415232);
                    context.startActivity(launchIntent);
                    Unit unit = Unit.INSTANCE;
                    launchResult = Result.constructor_impl(unit);
                } catch (Throwable launchError) {
                    Object createFailure = ResultKt.createFailure(launchError);
                    launchResult = Result.constructor_impl(createFailure);
                }
                // A failed fallback launch is boxed and dropped, so the method returns normally
                // either way.
                Result.box_impl(launchResult);
            }
        }
    }
}
