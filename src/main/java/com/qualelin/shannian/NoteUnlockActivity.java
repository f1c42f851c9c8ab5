/*
 * The note-unlock screen NoteUnlockManager.startUnlock opens: shows over the lock screen, asks for
 * the device's biometric or screen lock, and reports the outcome (relock) to NoteUnlockManager,
 * which tells Dart (noteUnlockResult). Leaving without an answer counts as cancelled.
 */
package com.qualelin.shannian;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import app.assist3.ActivityLockScreenFlags;
import app.assist3.NoteUnlockAuthCallback;
import app.assist3.NoteUnlockManager;
import app.tasks.TaskRunnable;
import app.unlock.UnlockRequest;
import app.unlock.UnlockTask;

public final class NoteUnlockActivity extends Activity {

    /** Runs queued prompt requests one after another on the main thread. */
    public static final class UnlockQueue {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void enqueue(UnlockTask task) {
            handler.post(task);
        }
    }

    public final UnlockQueue unlockQueue = new UnlockQueue();
    public long requestId;
    private boolean answered;
    private CancellationSignal cancellation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getLongExtra("extra_unlock_request_id", 0L);
        if (Build.VERSION.SDK_INT >= 27) {
            ActivityLockScreenFlags.setNoteUnlockShowWhenLocked(this);
            ActivityLockScreenFlags.setNoteUnlockTurnScreenOn(this);
        }
        new TaskRunnable(this, 1, new UnlockRequest(getIntent().getStringExtra("extra_unlock_reason"))).run();
    }

    /** Shows the system prompt; reason, when given, is its subtitle. */
    public void showPrompt(String reason) {
        if (isFinishing()) {
            return;
        }
        try {
            BiometricPrompt.Builder builder = new BiometricPrompt.Builder(this).setTitle("解锁笔记");
            if (reason != null && !reason.trim().isEmpty()) {
                builder.setSubtitle(reason);
            }
            if (Build.VERSION.SDK_INT >= 30) {
                builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK
                        | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
            } else {
                builder.setDeviceCredentialAllowed(true);
            }
            cancellation = new CancellationSignal();
            builder.build().authenticate(cancellation, getMainExecutor(), new NoteUnlockAuthCallback(this).toPlatform());
        } catch (Throwable t) {
            relock("unavailable", false);
        }
    }

    /** Reports the outcome once and closes the screen. */
    public void relock(String reason, boolean success) {
        if (answered) {
            return;
        }
        answered = true;
        NoteUnlockManager.relock(requestId, reason, success);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (cancellation != null) {
            cancellation.cancel();
        }
        if (!answered) {
            relock("cancelled", false);
        }
        super.onDestroy();
    }
}
