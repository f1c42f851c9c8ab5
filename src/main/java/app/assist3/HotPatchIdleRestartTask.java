/*
 * Carries out a deferred hot-patch restart, either a normal self-restart or a recovery exit, once
 * MainActivity holds it as hotPatchAutoRecoveryRunnable. When run it confirms it is still the pending task
 * and checks isRestartAllowed twice, before and after releasing the engine. It then persists a
 * marker for key, answers the stored MethodResult and kills the process. Pending key, recovery
 * flag, task and result live in static MainActivity fields.
 */
package app.assist3;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.qualelin.shannian.MainActivity;

import app.ixrano.IxraNoHelper;
import handles.ChannelHandle;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

public final class HotPatchIdleRestartTask implements Runnable {
    public final boolean recovery;
    public final String reason;
    public final String key;
    public final Context context;

    public HotPatchIdleRestartTask(boolean recovery, String reason, String key, Context context) {
        this.recovery = recovery;
        this.reason = reason;
        this.key = key;
        this.context = context;
    }

    /**
     * Clears the pending state only when both key and recovery flag match, so a newer pending
     * restart is left alone; for example, pending key a with recovery false survives
     * clearPendingRestart(b, false).
     */
    public static final void clearPendingRestart(String key, boolean recovery) {
        if (Intrinsics.areEqual(MainActivity.pendingRestartKey, key) && MainActivity.recoveryWindowOpen == recovery) {
            MainActivity.pendingRestartKey = null;
            MainActivity.recoveryWindowOpen = false;
        }
    }

    /**
     * Returns false whenever the pending key or mode no longer matches; otherwise a self-restart
     * defers to shouldAutoRestart, and a recovery re-reads the pending fields and also requires
     * isValidRecoveryKey.
     */
    public static final boolean isRestartAllowed(Context context, String key, boolean recovery) {
        boolean areEqual = Intrinsics.areEqual(MainActivity.pendingRestartKey, key);
        if (areEqual && MainActivity.recoveryWindowOpen == recovery) {
            if (!recovery) {
                Intrinsics.checkNotNull(context);
                return IxraNoHelper.shouldAutoRestart(context, key);
            }
            ChannelHandle channelHandle = MainActivity.channelHandle;
            Intrinsics.checkNotNull(context);
            return Intrinsics.areEqual(MainActivity.pendingRestartKey, key) && MainActivity.recoveryWindowOpen && IxraNoHelper.isValidRecoveryKey(context, key);
        }
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A task that was replaced in the meantime finds a different hotPatchAutoRecoveryRunnable and does
        // nothing, not even reply.
        if (MainActivity.hotPatchAutoRecoveryRunnable == this) {
            MainActivity.hotPatchAutoRecoveryRunnable = null;
            MethodChannel.Result methodResult = MainActivity.hotPatchAutoRecoveryResult;
            // The result is taken out of the shared field first, so this task answers it at most
            // once.
            MainActivity.hotPatchAutoRecoveryResult = null;
            String currentKey = this.key;
            boolean isRecovery = this.recovery;
            Context context = this.context;
            String eventName = "hot_patch_idle_restart_deferred";
            // Refused before the engine is released: clear the state, log a deferred event (or
            // skipped for recovery), and reply false.
            if (!isRestartAllowed(context, currentKey, isRecovery)) {
                clearPendingRestart(this.key, this.recovery);
                long now = System.currentTimeMillis();
                if (this.recovery) {
                    eventName = "hot_patch_idle_recovery_skipped";
                }
                String currentReason = this.reason;
                ChannelHandle channelHandle = MainActivity.channelHandle;
                Log.i("ShannianProbe", now + " event=" + eventName + " reason=" + currentReason + " resumed=" + IxraNoHelper.isAppInitialized() + " dartBusy=" + MainActivity.dartBusy + " nativeBusy=" + IxraNoHelper.isHotPatchPending() + " key=" + this.key);
                if (methodResult != null) {
                    methodResult.success(Boolean.FALSE);
                    return;
                }
                return;
            }
            try {
                AssistController.INSTANCE.releaseEngine();
            } catch (Throwable ignored) {
            }
            // Re-check after the engine was released, the state may have changed meanwhile.
            if (!isRestartAllowed(context, this.key, this.recovery)) {
                clearPendingRestart(this.key, this.recovery);
                long now2 = System.currentTimeMillis();
                if (this.recovery) {
                    eventName = "hot_patch_idle_recovery_skipped";
                }
                String currentReason2 = this.reason;
                ChannelHandle channelHandle2 = MainActivity.channelHandle;
                // The _final_check suffix on the reason tells this second refusal apart from the
                // first in the log.
                Log.i("ShannianProbe", now2 + " event=" + eventName + " reason=" + currentReason2 + "_final_check resumed=" + IxraNoHelper.isAppInitialized() + " dartBusy=" + MainActivity.dartBusy + " nativeBusy=" + IxraNoHelper.isHotPatchPending() + " key=" + this.key);
                if (methodResult != null) {
                    methodResult.success(Boolean.FALSE);
                }
                return;
            }
            boolean committed;
            if (this.recovery) {
                ChannelHandle channelHandle3 = MainActivity.channelHandle;
                Context context2 = this.context;
                Intrinsics.checkNotNull(context2);
                String recoveryKey = this.key;
                // Recovery stores true under the prefixed key in the FlutterSharedPreferences
                // file, so key k1 becomes flutter.hot_patch_auto_recovery_v1:k1; commit writes
                // synchronously and reports success, which matters because the process is killed
                // right after.
                committed = context2.getSharedPreferences("FlutterSharedPreferences", 0).edit().putBoolean("flutter.hot_patch_auto_recovery_v1:".concat(recoveryKey), true).commit();
            } else {
                ChannelHandle channelHandle4 = MainActivity.channelHandle;
                Context context3 = this.context;
                Intrinsics.checkNotNull(context3);
                committed = IxraNoHelper.saveHotPatchRestartKey(context3, this.key);
            }
            if (committed) {
                clearPendingRestart(this.key, this.recovery);
                if (!this.recovery) {
                    // A self-restart also drops pendingHotPatchTarget, while recovery leaves it as it
                    // is.
                    MainActivity.pendingHotPatchTarget = null;
                }
                Log.i("ShannianProbe", System.currentTimeMillis() + " event=" + (this.recovery ? "hot_patch_idle_recovery_exit" : "hot_patch_idle_self_restart") + " reason=" + this.reason + " key=" + this.key + " pid=" + Process.myPid());
                if (methodResult != null) {
                    methodResult.success(Boolean.TRUE);
                }
                // The true reply is issued before the kill, which ends this run in every committed
                // case.
                Process.killProcess(Process.myPid());
                return;
            }
            // If the marker could not be persisted, the process keeps running, the pending state
            // is cleared and false is returned.
            clearPendingRestart(this.key, this.recovery);
            Log.w("ShannianProbe", "hot_patch_idle_exit_lock_commit_failed key=".concat(this.key));
            if (methodResult != null) {
                methodResult.success(Boolean.FALSE);
            }
        }
    }
}
