/*
 * The diary server service that MainActivity's startDiaryServerService starts and
 * stopDiaryServerService stops. It only keeps the app serving: on start it goes into the foreground
 * at once with an ongoing low-importance notification on its own channel, and it leaves the
 * foreground when it is stopped. The diaries themselves are served by the Dart side.
 */
package app.assist3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.IBinder;

import com.qualelin.shannian.R;

public final class DiaryServerService extends BaseBridgeService {
    public static final String CHANNEL_ID = "shannian_diary_server";
    public static final int notificationId = 4102;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                getString(R.string.diary_channel_name), NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(getString(R.string.diary_channel_description));
        channel.setShowBadge(false);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(notificationId, new Notification.Builder(this, CHANNEL_ID).setContentTitle(getString(R.string.diary_notification_title))
                .setContentText(getString(R.string.diary_notification_text))
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setOngoing(true)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }
}
