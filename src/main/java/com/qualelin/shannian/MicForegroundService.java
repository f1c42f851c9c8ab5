/*
 * A foreground service that keeps recording running behind an ongoing notification. onCreate
 * creates the notification channel on API 26+. onStartCommand either stops the service on the stop
 * action or promotes it to the foreground. A failed promotion and onDestroy both release
 * NoteHelper's shared microphone owner token, but only while it still equals the token this
 * service was started with.
 */
package com.qualelin.shannian;

import app.ixrano.IxraNoHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import app.assist3.AndroidHelpers;
import app.assist3.NoteHelper;
import app.assist3.SystemApiHelper;

/**
 * 录音期间的麦克风前台服务。
 */
public final class MicForegroundService extends Service {

    /**
     * Token from the latest starting intent. It is compared with NoteHelper.pendingTag under
     * storeLock, so this service never clears a token that a different owner now holds.
     */
    public String ownerToken;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getSystemService(NotificationManager.class);
            NotificationChannel channel = AndroidHelpers.createRecordingChannel(getString(2131689550));
            channel.setDescription(getString(2131689551));
            AndroidHelpers.disableBadge(channel);
            nm.createNotificationChannel(channel);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Read before the action check, so even a stop intent replaces the stored token. A null
        // intent leaves it null, which means no token is released later.
        ownerToken = intent != null ? intent.getStringExtra("owner_token") : null;
        String action = intent != null ? intent.getAction() : null;
        if ("com.qualelin.shannian.MIC_FGS_STOP".equals(action)) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            IxraNoHelper.logSimpleEvent("mic_fgs_stopped");
            return START_NOT_STICKY;
        }
        try {
            Notification notification = buildNotification();
            // On API 29+ the promotion goes through SystemApiHelper. Older versions call
            // startForeground directly with notification id 4101.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SystemApiHelper.startForegroundCompat(this, notification);
            } else {
                startForeground(4101, notification);
            }
            IxraNoHelper.logSimpleEvent("mic_fgs_started");
        } catch (Exception e) {
            IxraNoHelper.logEvent("mic_fgs_start_failed", "reason=" + e.getClass().getSimpleName());
            String token = this.ownerToken;
            synchronized (NoteHelper.storeLock) {
                // 只释放本服务持有的录音令牌
                if (token != null && token.equals(NoteHelper.pendingTag)) {
                    NoteHelper.pendingTag = null;
                }
            }
            Toast.makeText(this, "录音前台服务启动失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        String token = this.ownerToken;
        synchronized (NoteHelper.storeLock) {
            if (token != null && token.equals(NoteHelper.pendingTag)) {
                NoteHelper.pendingTag = null;
            }
        }
        this.ownerToken = null;
        super.onDestroy();
    }

    /**
     * Builds the ongoing service-category notification with the speak icon. On API 26+ the builder
     * comes from AndroidHelpers; older versions use the plain constructor.
     */
    public final Notification buildNotification() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? AndroidHelpers.newRecordingNotification(this)
                : new Notification.Builder(this);
        builder.setContentTitle(getString(2131689554))
                .setContentText(getString(2131689553))
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setOngoing(true)
                .setCategory(Notification.CATEGORY_SERVICE);
        return builder.build();
    }

    // Read and dropped by callers that start or stop this service; 4101 is its notification id.
    public static int state;
    public static final int notificationId = 4101;
}
