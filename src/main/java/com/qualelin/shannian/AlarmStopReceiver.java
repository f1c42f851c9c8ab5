/*
 * Handles the stop broadcast from the alarm notification and passes the intent's alarm id to
 * NoteHelper.stopAlarm. Broadcasts with any other action are ignored.
 */
package com.qualelin.shannian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.assist3.NoteHelper;

/**
 * 闹钟停止广播接收器
 * 当用户点击系统通知栏中的“停止”按钮时触发
 */
public final class AlarmStopReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("ACTION_STOP_ALARM".equals(intent.getAction())) {
            // A missing extra gives alarm id 0.
            int alarmId = intent.getIntExtra("alarm_id", 0);
            System.out.println("🔔 [AlarmStopReceiver] 用户点击通知栏停止按钮");

            NoteHelper.stopAlarm(context, alarmId);
        }
    }
}
