/*
 * Runs one of many small jobs, picked by an integer kind (0 to 16, and any other value drains a
 * TaskQueue), with a payload object whose type is fixed by that kind. This lets one Runnable class
 * be posted to handlers, timers and executors across overlay, lifecycle, audio, activity-restart
 * and platform-channel code. Kinds 0 and 2 repeat or reschedule work. Kind 0 is one tick of the
 * snap animation that OverlaySnapTask drives, and kind 2 drains a SerialExecutorQueue one item per
 * execution. Most other kinds make one call and return.
 */
package app.channel;

import app.callbacks.ParamRunnable;

import app.executors.SerialExecutorQueue;

import app.messaging.ChannelHandle;

import app.session.SessionHandle;

import app.tasks.OperationHolder;
import app.tasks.ScopeOwner;

import app.activity.ManagerHelper;
import app.activity.PendingRunnableHolder;

import app.audio.AudioEncoder;
import app.audio.CodecCallback;

import checks.NullChecks;

import collections.MapUtils;

import app.engine.FontHolder;
import app.engine.FontManagerHolder;

import app.jobs.QueuedTask;

import app.output.PcmSink;

import app.queue.TaskQueue;

import app.recreate.ActivityRecreateHelper;
import app.recreate.RecreateCallbacks;

import pairs.KeyValue;

import android.app.Activity;
import android.app.Application;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.qualelin.shannian.MainActivity;
import com.qualelin.shannian.ShareCaptureActivity;
import com.qualelin.shannian.IxraNoService;

import app.json.JsonObjectBuilder;

import flutter.overlay.window.flutter_overlay_window.OverlayService;

import io.flutter.plugin.platform.k_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.fonts.FontLoadCallback;

public final class OverlayTaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 16 have their own cases, and every other value is
     * treated as a TaskQueue drain.
     */
    public final int kind;
    /**
     * Cast in run to the type the kind expects, so a payload of the wrong type fails with
     * ClassCastException when the task runs, not when it is built.
     */
    public final Object payload;
    /** The operation that a kind 4 task hands to its operation holder; null for other kinds. */
    public final Object operation;

    public OverlayTaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.operation = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean check = true;
        boolean notApi26Or27 = false;
        MediaCodec mediaCodec = null;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                OverlaySnapTask overlaySnapTask = (OverlaySnapTask) payload;
                WindowManager.LayoutParams layoutParams = overlaySnapTask.layoutParams;
                // Each tick covers a third of the remaining distance to the snap target.
                int currentX = layoutParams.x;
                int targetX = overlaySnapTask.posX;
                // The offset from the target is scaled by two thirds with integer division, which
                // truncates toward zero. For current x 100 and target 10, the offset 90 becomes
                // 60, so x moves to 70, then 50, 36, 27, 21, 17, 14, 12 and 11.
                layoutParams.x = ((currentX - targetX) * 2) / 3;
                layoutParams.x = targetX + layoutParams.x;
                int currentY = layoutParams.y;
                int targetY = overlaySnapTask.posY;
                layoutParams.y = ((currentY - targetY) * 2) / 3;
                layoutParams.y = targetY + layoutParams.y;
                OverlayService overlayService = overlaySnapTask.service;
                // The layout is pushed only when the service's view manager is set, but the params
                // still advance, so the loop converges even without a visible update.
                ViewManager viewManager = overlayService.j;
                if (viewManager != null) {
                    viewManager.updateViewLayout(overlayService.k, layoutParams);
                }
                // Stops once both axes are within 2 pixels. Truncation turns an offset of 2 into 1
                // and every larger offset into a strictly smaller one, so the loop always ends,
                // and then both this timer task and overlayService.u_3 are cancelled.
                if (Math.abs(layoutParams.x - targetX) < 2 && Math.abs(layoutParams.y - targetY) < 2) {
                    overlaySnapTask.cancel();
                    overlayService.u_3.cancel();
                    return;
                }
                return;
            case 1:
                View view = (View) payload;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 2:
                SerialExecutorQueue serialExecutorQueue = (SerialExecutorQueue) payload;
                Executor executor = serialExecutorQueue.executor;
                ConcurrentLinkedQueue queue = serialExecutorQueue.queue;
                AtomicBoolean running = serialExecutorQueue.running;
                // The compare-and-set lets only one execution drain at a time. An execution that
                // loses the race returns at once and relies on the winner's finally block to
                // reschedule.
                if (running.compareAndSet(false, true)) {
                    try {
                        Runnable runnable = (Runnable) queue.poll();
                        if (runnable != null) {
                            runnable.run();
                        }
                        return;
                    } finally {
                        // Cleared before the emptiness check so that the rescheduled task can win
                        // the compare-and-set. The finally also runs when the item throws, so the
                        // queue keeps draining.
                        running.set(false);
                        if (!queue.isEmpty()) {
                            executor.execute(new OverlayTaskRunnable(2, serialExecutorQueue));
                        }
                    }
                }
                return;
            case 3:
                ((FontManagerHolder) ((FontHolder) payload).delegate).nativeBridge.prefetchDefaultFontManager();
                return;
            case 4:
                OperationHolder operationHolder = (OperationHolder) payload;
                NullChecks.checkNotNull(operationHolder, "this$0");
                NullChecks.checkNotNull(operation, "$operation");
                operationHolder.execute(operation);
                return;
            case 5:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) payload;
                LifecycleRegistry registry = processLifecycleOwner.l;
                // Fields h, g, i and j are used as they stand: when h is zero, i is set and
                // ON_PAUSE is dispatched. ON_STOP follows only when g is also zero and i is set,
                // after which j is set.
                if (processLifecycleOwner.h == 0) {
                    processLifecycleOwner.i = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.g != 0) {
                    check = false;
                }
                if (check && processLifecycleOwner.i) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.j = true;
                    return;
                }
                return;
            case 6:
                PendingRunnableHolder pendingRunnableHolder = (PendingRunnableHolder) payload;
                NullChecks.checkNotNull(pendingRunnableHolder, "this$0");
                Runnable pendingRunnable = pendingRunnableHolder.pendingRunnable;
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    // The runnable is cleared only after it returns, so if it throws it stays
                    // pending and a later run calls it again.
                    pendingRunnableHolder.pendingRunnable = null;
                    return;
                }
                return;
            case 7:
                ManagerHelper.handle((ManagerHelper) payload);
                return;
            case 8:
                ((SessionHandle) payload).release();
                return;
            case 9:
                ((k_2) payload).e(false);
                return;
            case 10:
                AudioEncoder audioEncoder = (AudioEncoder) payload;
                MediaFormat mediaFormat = audioEncoder.format;
                // 16-bit PCM: bytes produced per microsecond of audio.
                audioEncoder.bytesPerMicrosecond = 16 / 8.0f * mediaFormat.getInteger("sample-rate") * mediaFormat.getInteger("channel-count") * 1.0E-6f;
                try {
                    mediaCodec = MediaCodec.createByCodecName(audioEncoder.codecName);
                    // Codec callbacks are delivered through a handler on the encoder's own looper,
                    // so they run on that thread rather than on the caller's.
                    mediaCodec.setCallback(new CodecCallback(audioEncoder), new Handler(audioEncoder.getLooper()));
                    // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE, and with no surface or crypto
                    // the input is fed as buffers.
                    mediaCodec.configure(mediaFormat, null, null, 1);
                    mediaCodec.start();
                    PcmSink sink = audioEncoder.output.openSink(audioEncoder.config.streamId);
                    // codec and sink are assigned only after every step succeeds, so a failure at
                    // any step, including opening the sink, leaves both fields untouched.
                    audioEncoder.codec = mediaCodec;
                    audioEncoder.sink = sink;
                    return;
                } catch (Exception e) {
                    // mediaCodec is still null if creation itself failed; otherwise the partly
                    // set-up codec is released before the error goes to onError.
                    MediaCodec failedCodec = mediaCodec;
                    if (failedCodec != null) {
                        failedCodec.release();
                    }
                    audioEncoder.onError(e);
                    return;
                }
            case 11:
                Activity activity = (Activity) payload;
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreateHelper.mainHandler;
                    Method method = ActivityRecreateHelper.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    if (sdkInt != 26 && sdkInt != 27) {
                        notApi26Or27 = true;
                    }
                    // On API 26 and 27 the reflective path needs the relaunch method. Other levels
                    // below 28 still enter it, but only to call the plain recreate inside the
                    // lifecycle-callback bracket.
                    if (notApi26Or27 || method != null) {
                        try {
                            // Proceeds only when a stop method exists and the activity's token and
                            // activity-thread fields are non-null. Any missing piece or any
                            // Throwable falls through to the plain recreate below.
                            if (ActivityRecreateHelper.stopMethod != null || ActivityRecreateHelper.legacyStopMethod != null) {
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreateHelper.activityThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                        // RecreateCallbacks is registered and a kind 13
                                        // ParamRunnable carrying the token is posted before the
                                        // restart. The finally then posts a kind 14 ParamRunnable
                                        // with the application and callbacks, whether or not the
                                        // restart succeeded.
                                        handler.post(new ParamRunnable(recreateCallbacks, token, 13, false));
                                        if (sdkInt != 26 && sdkInt != 27) {
                                            check = false;
                                        }
                                        try {
                                            // check stays true only on API 26 and 27, where the
                                            // relaunch method is invoked reflectively with the
                                            // token and fixed arguments; other levels call
                                            // recreate.
                                            if (check) {
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                            return;
                                        } finally {
                                            handler.post(new ParamRunnable(application, recreateCallbacks, 14, false));
                                        }
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            case 12:
                String reason = (String) payload;
                ChannelHandle mainChannel = MainActivity.channel;
                try {
                    ChannelHandle channel = MainActivity.channel;
                    // When MainActivity.channel is null the notice is dropped silently. Otherwise
                    // the reason travels as a one-entry map under the key reason.
                    if (channel != null) {
                        channel.invokeMethod("relockNotes", MapUtils.mapOf(new KeyValue("reason", reason)), null);
                        return;
                    }
                    return;
                } catch (Throwable t) {
                    String message = "⚠️ [MainActivity] 通知 Dart relockNotes 失败 (" + reason
                            + "): " + t.getMessage();
                    System.out.println(message);
                    return;
                }
            case 13:
                ChannelHandle inboxChannel = (ChannelHandle) payload;
                try {
                    inboxChannel.invokeMethod("onSharedInboxUpdated", null, null);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 14:
                ShareCaptureActivity shareCaptureActivity = (ShareCaptureActivity) payload;
                int requestCode = ShareCaptureActivity.requestCode;
                shareCaptureActivity.finish();
                shareCaptureActivity.overridePendingTransition(0, 0);
                return;
            case 15:
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) payload;
                Object wearState = IxraNoService.sharedState;
                ChannelHandle primaryChannel = MainActivity.channel;
                ChannelHandle stagedChannel = MainActivity.stagedChannel;
                // Only the staged channel receives the action, and when it is null nothing is
                // sent. A failure is logged under the IxraNoService tag.
                if (stagedChannel != null) {
                    try {
                        stagedChannel.invokeMethod("onWatchReminderAction", jsonObjectBuilder, null);
                    } catch (Throwable t) {
                        Log.w("IxraNoService",
                                "invokeMethod(onWatchReminderAction) failed (staged): " + t.getMessage());
                        return;
                    }
                }
                return;
            case 16:
                ((FontLoadCallback) payload).getClass();
                return;
            default:
                TaskQueue taskQueue = (TaskQueue) payload;
                ArrayList tasks = taskQueue.tasks;
                // Runs queued tasks in order until the list is empty or a blocker is set. Each
                // task runs before it is removed, so a task that throws stays at the head, and a
                // blocker set during a task stops the loop once that task is removed.
                while (!tasks.isEmpty() && taskQueue.blocker == null) {
                    ((QueuedTask) tasks.get(0)).action.run();
                    tasks.remove(0);
                }
                return;
        }
    }

    /**
     * Builds a kind 4 task whose payload is the operation holder and whose operation is the scope
     * owner.
     */
    public OverlayTaskRunnable(OperationHolder operationHolder, ScopeOwner scopeOwner) {
        this.kind = 4;
        this.payload = operationHolder;
        this.operation = scopeOwner;
    }
}
