/*
 * Connects the system voice-interaction session lifecycle to static state held in
 * AssistController. onShow asks the controller to show and hides itself if refused.
 * onCreateContentView builds or reuses a container holding the shared overlay and a hint label.
 * Back and assist-key events go to the engine over assistChannel. onHide and onDestroy clear the
 * static references that point at this session. They release the prebuffer unless the session was
 * redirected to an activity or hidden for photo picking.
 */
package app.assist3;

import android.app.Dialog;
import android.app.assist.AssistContent;
import android.app.assist.AssistStructure;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import G1.s_2;

import H1.c_2;

import app.tasks.TaskRunnable;

import kotlin.Pair;

public final class AssistSession extends VoiceInteractionSession {

    public AssistSession(Context context) {
        super(context);
    }

    @Override
    public final void onPrepareShow(Bundle args, int showFlags) {
        // Enables the session UI before the framework prepares the show.
        setUiEnabled(true);
        super.onPrepareShow(args, showFlags);
    }

    @Override
    public final void onShow(Bundle args, int showFlags) {
        NoteHelper.markTrace("assist_onShow", 2);
        // Called again after showSession; a failure in the framework's onShow is logged but does
        // not stop the controller from showing.
        AndroidHelpers.enableUi(AssistSession.this);
        try {
            super.onShow(args, showFlags);
        } catch (Throwable t) {
            AssistController.logEvent("session_super_onshow_failed",
                    "reason=" + t.getClass().getSimpleName() + " msg=" + t.getMessage());
        }
        // A refused show hides the session at once instead of leaving an empty window.
        if (!AssistController.INSTANCE.showSession(AssistSession.this, args)) {
            hide();
            return;
        }
        AndroidHelpers.enableUi(AssistSession.this);
        try {
            // Forces the decor view visible and shows the dialog; any failure here is ignored so
            // the log line below is still written.
            if (getWindow() != null && getWindow().getWindow() != null && getWindow().getWindow().getDecorView() != null) {
                getWindow().getWindow().getDecorView().setVisibility(View.VISIBLE);
            }
            if (getWindow() != null) {
                getWindow().show();
            }
        } catch (Throwable ignored) {
        }
        AssistController.logEvent("session_show", "flags=" + showFlags + " keyguard=" + AssistController.isKeyguardLocked(getContext()));
    }

    @Override
    public final View onCreateContentView() {
        // Always returns a transparent container. The overlay and hint are only attached when no
        // activity was launched and the engine exists.
        Context context = getContext();
        FrameLayout root = AssistController.containerLayout;
        // Reuse the container only when it belongs to this session and is detached.
        if (root == null || AssistController.sessionForView != this || root.getParent() != null) {
            root = null;
        }
        if (root == null) {
            root = new FrameLayout(context);
        }
        root.setBackgroundColor(Color.TRANSPARENT);
        AssistController.containerLayout = root;
        AssistController.sessionForView = this;
        // 只有引擎真的创建完成后再装配 overlay。
        if (!AssistController.activityLaunched) {
            s_2 overlay = AssistController.ensureOverlayView(context);
            if (overlay != null) {
                try {
                    c_2 engine = AssistController.ensureEngine(context.getApplicationContext());
                    if (engine == null) {
                        // Without an engine the bare container is returned, and neither the
                        // overlay nor the hint is attached.
                        return root;
                    }
                    overlay.a(engine);
                } catch (Throwable ignored) {
                    return root;
                }
                if (overlay.getParent() != root) {
                    AssistController.detachFromParent(overlay);
                    // Inserted at index 0 with MATCH_PARENT size so the hint added later draws
                    // above it.
                    root.addView(overlay, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                // The hint is built once per container; onDestroy clears hintView so the next
                // container gets a new one.
                if (AssistController.hintView == null || AssistController.hintView.getParent() != root) {
                    TextView hint = new TextView(context);
                    hint.setText("\u6b63\u5728\u51c6\u5907\u5f55\u97f3\u2026");
                    hint.setTextColor(Color.WHITE);
                    hint.setTextSize(14.0F);
                    hint.setGravity(Gravity.CENTER);
                    hint.setPadding(AssistController.dpToPx(context, 18), AssistController.dpToPx(context, 9),
                            AssistController.dpToPx(context, 18), AssistController.dpToPx(context, 9));
                    GradientDrawable background = new GradientDrawable();
                    background.setCornerRadius(AssistController.dpToPx(context, 18));
                    background.setColor(Color.argb(175, 18, 18, 22));
                    hint.setBackground(background);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Bottom and horizontally centered; with the 84 dp bottom margin the label sits
                    // above the screen's lower edge.
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    params.bottomMargin = AssistController.dpToPx(context, 84);
                    root.addView(hint, params);
                    AssistController.hintView = hint;
                }
                c_2 activeEngine = AssistController.engine;
                if (activeEngine != null && activeEngine.g != null) {
                    activeEngine.g.a();
                }
                Dialog sessionDialog = getWindow();
                AssistController.configureWindow(sessionDialog != null ? sessionDialog.getWindow() : null, context,
                        AssistController.keyguardMode);
                root.post(new TaskRunnable(root, 7, overlay));
                return root;
            }
        }
        return root;
    }

    @Override
    public final void onHandleAssist(Bundle data, AssistStructure structure, AssistContent content) {
        NoteHelper.markTrace("assist_onHandleAssist", 6);
        AssistController.logEvent("session_assist_data", "");
        // Shows the session from the assist data only when neither a session nor an activity is
        // already active.
        if (AssistController.activeSession == null && AssistController.activeActivity == null) {
            AssistController.logEvent("session_assist_data_fallback_show", "");
            AssistController.INSTANCE.showSession(AssistSession.this, data);
        }
    }

    @Override
    public final void onHandleAssist(AssistState state) {
        NoteHelper.traceEvent("assist_onHandleAssistState");
        AssistController.logEvent("session_assist_state", "");
    }

    @Override
    public final void onBackPressed() {
        // Before the engine is ready, back closes the session; afterwards it only forwards
        // assist/back and the session stays open.
        if (!AssistController.engineReady) {
            hide();
            return;
        }
        if (AssistController.assistChannel != null) {
            AssistController.assistChannel.x("assist/back", null, null);
        }
        AssistController.logEvent("assist_back_forwarded", "");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 26 is the power key. It is logged but passed to super, while the two assist
        // keys are always consumed.
        if (keyCode == KeyEvent.KEYCODE_ASSIST || keyCode == KeyEvent.KEYCODE_VOICE_ASSIST || keyCode == 26) {
            AssistController.logEvent("assist_key_down", "keyCode=" + keyCode + " repeat=" + event.getRepeatCount());
        }
        return keyCode == KeyEvent.KEYCODE_ASSIST || keyCode == KeyEvent.KEYCODE_VOICE_ASSIST || super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ASSIST || keyCode == KeyEvent.KEYCODE_VOICE_ASSIST || keyCode == 26) {
            AssistController.logEvent("assist_key_up", "keyCode=" + keyCode);
            // Key-up events go to the engine only once it is ready and the channel exists.
            if (AssistController.engineReady && AssistController.assistChannel != null) {
                AssistController.assistChannel.x("assist/keyUp",
                        kotlin.collections.MapsKt.mapOf(new Pair("keyCode", keyCode)),
                        null);
            }
        }
        return keyCode == KeyEvent.KEYCODE_ASSIST || keyCode == KeyEvent.KEYCODE_VOICE_ASSIST || super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onHide() {
        // Photo picking hides the session without notifying the engine, cancelling the hide task,
        // unregistering screen-off or releasing the prebuffer.
        if (AssistController.restoreAfterPhoto) {
            if (AssistController.activeSession == this) {
                AssistController.activeSession = null;
            }
            // Hidden for photo picking: the engine and the prebuffer stay untouched.
            AssistController.activityLaunched = false;
            AssistController.logEvent("assist_session_hidden_for_photo", "");
            super.onHide();
            return;
        }
        // A launched activity marks this hide as a redirect; the flag is reset so it applies to
        // this hide only.
        boolean redirected = AssistController.activityLaunched;
        AssistController.activityLaunched = false;
        if (AssistController.activeSession == this) {
            AssistController.activeSession = null;
            AssistController.cancelHideTask();
        }
        if (AssistController.engineReady && !redirected && AssistController.assistChannel != null) {
            AssistController.assistChannel.x("assist/hidden", null, null);
        }
        // Screen-off handling is dropped only when nothing else is showing.
        if (!redirected && AssistController.activeSession == null && AssistController.activeActivity == null) {
            AssistController.unregisterScreenOff();
        }
        if (!redirected) {
            // Unlike onDestroy, the prebuffer is released on any non-redirected hide, even if an
            // activity is active.
            PrebufferSession pre = AssistController.takePrebuffer(AssistController.INSTANCE, null, null, false, 3);
            if (pre != null) {
                pre.release();
            }
        }
        AssistController.logEvent("assist_session_hidden", "redirected=" + redirected);
        super.onHide();
    }

    @Override
    public final void onDestroy() {
        // Clears the pending restore state even when this session turns out to be stale below.
        if (AssistController.pendingSession == this) {
            AssistController.pendingSession = null;
            AssistController.restoreAfterPhoto = false;
            AssistController.restoringSession = false;
        }
        // A session that no longer owns the active slot or the view only calls super, so it cannot
        // tear down state of a newer session.
        if (AssistController.activeSession != this && AssistController.sessionForView != this) {
            AssistController.logEvent("assist_stale_session_destroyed", "");
            super.onDestroy();
            return;
        }
        boolean redirected = AssistController.activityLaunched;
        AssistController.activityLaunched = false;
        if (AssistController.activeSession == this) {
            AssistController.activeSession = null;
        }
        if (AssistController.sessionForView == this) {
            if (AssistController.overlayView != null) {
                // The shared overlay is detached so a later container can add it again.
                AssistController.detachFromParent(AssistController.overlayView);
            }
            AssistController.containerLayout = null;
            AssistController.sessionForView = null;
            AssistController.hintView = null;
        }
        if (!redirected && AssistController.activeSession == null && AssistController.activeActivity == null) {
            PrebufferSession pre = AssistController.takePrebuffer(AssistController.INSTANCE, null, null, false, 3);
            if (pre != null) {
                pre.release();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onLockscreenShown() {
        AssistController.logEvent("session_lockscreen_shown", "");
        // Hides as soon as the lock screen is shown.
        hide();
        super.onLockscreenShown();
    }

    @Override
    public final void onComputeInsets(Insets insets) {
        super.onComputeInsets(insets);
        // Empty content insets with frame-wide touchable insets let the session window take
        // touches over its whole frame.
        insets.contentInsets.setEmpty();
        insets.touchableInsets = Insets.TOUCHABLE_INSETS_FRAME;
    }
}
