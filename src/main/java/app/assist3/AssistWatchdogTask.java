/*
 * Delayed check that an assist session actually appeared on screen. It does nothing if its session
 * was superseded, already fell back to an activity, or is restoring after a photo. If the dialog
 * window is not showing or the overlay view has no attached, non-zero size, it falls back to
 * launching the activity. If the UI is visible but the show was not acknowledged and the engine is
 * ready, it resends "assist/show".
 */
package app.assist3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import channel.ChannelHandle;
import collections.MapUtils;
import pairs.KeyValue;

public final class AssistWatchdogTask implements Runnable {
    public final AssistSession dialog;
    public final int seq;
    public final Context context;
    public final boolean keyguardShowing;
    public final String source;

    public AssistWatchdogTask(AssistSession dialog, int seq, Context context, boolean keyguardShowing, String source) {
        this.dialog = dialog;
        this.seq = seq;
        this.context = context;
        this.keyguardShowing = keyguardShowing;
        this.source = source;
    }

    @Override
    public final void run() {
        AssistSession dialog = this.dialog;
        int seq = this.seq;
        Context context = this.context;
        boolean keyguardShowing = this.keyguardShowing;
        String source = this.source;
        // seq holds the session counter from when the task was scheduled; a mismatch means a newer
        // session started, so this check is stale.
        if (AssistController.activeSession != dialog || AssistController.activityLaunched || AssistController.restoreAfterPhoto || seq != AssistController.sessionCounter) {
            return;
        }
        View view = AssistController.overlayView;
        boolean windowShowing = false;
        // Window checks are wrapped in case the dialog is already torn down; a throw counts as not
        // showing.
        try {
            Dialog window = dialog.getWindow();
            if (window != null && window.isShowing()) {
                windowShowing = true;
            }
        } catch (Throwable e) {
        }
        boolean viewAttached = view != null && view.isAttachedToWindow() && view.getWidth() > 0 && view.getHeight() > 0;
        // Treated as acknowledged when suspendCount has reached this session's seq.
        boolean dartShown = AssistController.suspendCount == seq;
        if (!windowShowing || !viewAttached) {
            // The session UI never became visible: fall back to launching the activity.
            AssistController.logEvent("assist_session_watchdog_fallback", "seq=" + seq + " winShowing=" + windowShowing + " viewAttached=" + viewAttached + " dartShown=" + dartShown + " w=" + (view != null ? Integer.valueOf(view.getWidth()) : -1) + " h=" + (view != null ? Integer.valueOf(view.getHeight()) : -1));
            // Only a successful fallback marks activityLaunched and hides the dialog; if the
            // fallback fails, the dialog is left as it is.
            if (AssistController.fallbackToActivity(dialog, context, keyguardShowing, source)) {
                AssistController.activityLaunched = true;
                try {
                    dialog.hide();
                } catch (Throwable e2) {
                }
                return;
            }
            return;
        }
        // Nothing is resent if the show was already acknowledged or the engine is not ready for
        // calls.
        if (dartShown || !AssistController.engineReady) {
            return;
        }
        AssistController.logEvent("assist_session_watchdog_resend_show", "seq=" + seq);
        String strResolveAction = AssistController.resolveAction(context, source);
        ChannelHandle methodChannel = AssistController.assistChannel;
        if (methodChannel != null) {
            // Mode is "keyguard" when the lock screen was showing at scheduling time, otherwise
            // "assist".
            methodChannel.invokeMethod("assist/show", MapUtils.mapOf(new KeyValue[]{new KeyValue("mode", keyguardShowing ? "keyguard" : "assist"), new KeyValue("source", source), new KeyValue("blurSupported", AssistController.blurEnabled), new KeyValue("action", strResolveAction)}), null);
        }
    }
}
