/*
 * A trampoline activity. If the intent names an earlier process id that differs from its own, it
 * kills that process and logs the kill. It then posts a TaskRunnable, built with this
 * activity, 8 and the main-thread handler, to run 120 ms later.
 */
package com.qualelin.shannian;

import app.tasks.TaskRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** 热补丁重启跳板：结束旧进程后延迟执行重启任务。 */
public final class HotPatchRestartActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent or extra gives -1, which the check below treats as nothing to kill. The
        // self-check keeps the activity from killing its own process.
        int oldPid = intent != null ? intent.getIntExtra("old_pid", -1) : -1;
        int myPid = android.os.Process.myPid();
        if (oldPid > 0 && oldPid != myPid) {
            Log.i("ShannianProbe",
                    System.currentTimeMillis() + " event=hot_patch_trampoline_kill oldPid=" + oldPid);
            try {
                android.os.Process.killProcess(oldPid);
            } catch (Throwable ignored) {
            }
        }
        // 延迟 120ms 执行跳板任务
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new TaskRunnable(this, 8, handler), 120L);
    }
}
