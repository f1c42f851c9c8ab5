/*
 * Rings a note reminder scheduled by NoteHelper.scheduleAlarm: marks the alarm as ringing in the
 * Flutter preferences, tells Dart (onAlarmRinging) and plays the default alarm sound until
 * NoteHelper.stopAlarm stops it or one minute has passed. The player, the handler and the auto-stop
 * runnable are the statics NoteHelper.stopRingtone releases. The alarm notification is not posted
 * here yet.
 */
package com.qualelin.shannian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.assist3.NoteHelper;
import app.ixrano.IxraNoHelper;

public final class AlarmReceiver extends BroadcastReceiver {
    public static MediaPlayer mediaPlayer;
    public static Handler handler;
    public static Runnable stopRunnable;

    @Override
    public void onReceive(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();
        int alarmId = intent.getIntExtra("alarm_id", 0);
        NoteHelper.stopRingtone();
        appContext.getSharedPreferences(NoteHelper.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("flutter.is_alarm_ringing", true)
                .putInt("flutter.current_alarm_id", alarmId)
                .apply();
        IxraNoHelper.notifyAlarmState(alarmId, true);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (sound == null) {
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        try {
            MediaPlayer player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            player.setDataSource(appContext, sound);
            player.setLooping(true);
            player.prepare();
            player.start();
            mediaPlayer = player;
        } catch (Exception e) {
            System.out.println("⚠️ [AlarmReceiver] 铃声播放失败: " + e.getMessage());
        }
        Handler main = new Handler(Looper.getMainLooper());
        Runnable stop = () -> NoteHelper.stopAlarm(appContext, alarmId);
        handler = main;
        stopRunnable = stop;
        main.postDelayed(stop, 60_000L);
    }
}
