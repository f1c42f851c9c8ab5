/*
 * Rings a note reminder scheduled by NoteHelper.scheduleAlarm: posts the alarm notification under
 * the alarm id with a stop action for AlarmStopReceiver, marks the alarm as ringing in the Flutter
 * preferences, tells Dart (onAlarmRinging) and plays the default alarm sound until
 * NoteHelper.stopAlarm stops it or one minute has passed. The player, the handler and the auto-stop
 * runnable are the statics NoteHelper.stopRingtone releases.
 */
package com.qualelin.shannian;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.assist3.NoteHelper;
import app.ixrano.IxraNoHelper;

public final class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "shannian_alarm";

    public static MediaPlayer mediaPlayer;
    public static Handler handler;
    public static Runnable stopRunnable;

    @Override
    public void onReceive(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();
        int alarmId = intent.getIntExtra("alarm_id", 0);
        String message = intent.getStringExtra("message");
        if (message == null || message.trim().isEmpty()) {
            message = "闪念提醒";
        }
        SharedPreferences prefs = appContext.getSharedPreferences(NoteHelper.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // An alarm still ringing under another id is stopped fully, so its notification goes and
        // Dart hears that it stopped; otherwise only a leftover player is released.
        int ringingId = prefs.getInt("flutter.current_alarm_id", alarmId);
        if (prefs.getBoolean("flutter.is_alarm_ringing", false) && ringingId != alarmId) {
            NoteHelper.stopAlarm(appContext, ringingId);
        } else {
            NoteHelper.stopRingtone();
        }
        postNotification(appContext, alarmId, message);
        prefs.edit()
                .putBoolean("flutter.is_alarm_ringing", true)
                .putInt("flutter.current_alarm_id", alarmId)
                .apply();
        IxraNoHelper.notifyAlarmState(alarmId, true);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (sound == null) {
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            player.setDataSource(appContext, sound);
            player.setLooping(true);
            player.prepare();
            player.start();
            mediaPlayer = player;
        } catch (Exception e) {
            System.out.println("⚠️ [AlarmReceiver] 铃声播放失败: " + e.getMessage());
            if (player != null) {
                player.release();
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        Runnable stop = () -> NoteHelper.stopAlarm(appContext, alarmId);
        handler = main;
        stopRunnable = stop;
        main.postDelayed(stop, 60_000L);
    }

    /**
     * Posts the ringing notification under the alarm id, the id NoteHelper.stopAlarm cancels. The
     * stop action and a swipe both send ACTION_STOP_ALARM with the id; a tap opens the app.
     */
    private static void postNotification(Context context, int alarmId, String message) {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "闪念提醒", NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(null, null);
        nm.createNotificationChannel(channel);
        Intent stopIntent = new Intent(context, AlarmStopReceiver.class)
                .setAction("ACTION_STOP_ALARM")
                .putExtra("alarm_id", alarmId);
        PendingIntent stopPending = PendingIntent.getBroadcast(context, alarmId, stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent openIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (openIntent == null) {
            openIntent = new Intent(context, MainActivity.class);
        }
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent openPending = PendingIntent.getActivity(context, alarmId, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("闪念提醒")
                .setContentText(message)
                .setCategory(Notification.CATEGORY_ALARM)
                .setOngoing(true)
                .setContentIntent(openPending)
                .setDeleteIntent(stopPending)
                .addAction(new Notification.Action.Builder(null, "停止", stopPending).build())
                .build();
        nm.notify(alarmId, notification);
    }
}
