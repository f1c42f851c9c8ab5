/*
 * Keeps a started service in the foreground with a microphone-type notification while the watch
 * records. onStartCommand is the only entry point. A stop action or a null intent removes the
 * notification and stops the service. Any other intent goes through promoteToForeground, which
 * first makes sure the notification channel exists and then starts the foreground state with the
 * notification from buildNotification.
 */
package com.qualelin.shannian.wear.audio;

import safeparcel.CoroutineUtilsKt;

import notifications.BadgeDrawLambda;

import app.recorder.RecordingServiceCompanion;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.qualelin.shannian.wear.MainActivity;
import com.qualelin.shannian.wear.R;

public class WearRecordingForegroundService extends Service {

    public static final RecordingServiceCompanion Companion = new RecordingServiceCompanion();
    /**
     * Passed to startForeground, which does not accept an id of zero.
     */
    private static final int NOTIFICATION_ID = 41161;
    private static final String CHANNEL_ID = "flashmemo_wear_recording";
    public static final String ACTION_START = "com.qualelin.shannian.wear.action.REC_START";
    public static final String ACTION_STOP = "com.qualelin.shannian.wear.action.REC_STOP";

    /**
     * Returns null, so clients cannot bind and the service is driven only through start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gets the same handling as ACTION_STOP.
        if (intent == null || Intrinsics.areEqual(intent.getAction(), ACTION_STOP)) {
            // Each stop step has its own try, so a failure in stopForeground still lets stopSelf
            // run.
            try {
                stopForeground(STOP_FOREGROUND_REMOVE);
            } catch (Throwable th) {
                CoroutineUtilsKt.reportError(th);
            }
            try {
                stopSelf();
            } catch (Throwable th2) {
                CoroutineUtilsKt.reportError(th2);
            }
            return START_NOT_STICKY;
        }
        // Every action other than ACTION_STOP promotes the service, ACTION_START or not, because
        // the action is not checked again here.
        promoteToForeground$app_release();
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed.
        return START_NOT_STICKY;
    }

    public void promoteToForeground$app_release() {
        // The channel has to exist before startForeground posts a notification under CHANNEL_ID.
        ensureNotificationChannel();
        startForeground(NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }

    private final Notification buildNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP together with CLEAR_TOP brings an existing MainActivity forward instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        BadgeDrawLambda builder = new BadgeDrawLambda(this, CHANNEL_ID);
        builder.notification.icon = R.drawable.ic_quick_record;
        builder.contentTitle = BadgeDrawLambda.prepareText(getString(R.string.wear_recording_notification_title));
        builder.contentText = BadgeDrawLambda.prepareText(getString(R.string.wear_recording_notification_text));
        // The ongoing flag stops the user from swiping the notification away while recording runs.
        builder.notification.flags |= Notification.FLAG_ONGOING_EVENT;
        builder.localOnly = true;
        builder.contentIntent = contentIntent;
        return builder.build();
    }

    private final void ensureNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
        // Returns early when the channel already exists, so the low importance and silent settings
        // below apply only on first creation; the system keeps the settings of a channel once it
        // is created.
        if (notificationManager == null || notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.wear_recording_channel_name), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null, null);
        notificationChannel.enableVibration(false);
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
