/*
 * A Flutter-hosted activity that shows the assist overlay, including over the lock screen.
 * provideEngine takes the engine from AssistController, and engineAttached records whether it got
 * one. That flag decides whether configureEngine builds the plugins and assist channel itself or
 * only refreshes the controller, and whether the engine is destroyed on exit. onCreate closes at
 * once when the microphone permission is missing, and otherwise makes the window transparent and
 * edge-to-edge. onDestroy either hands the engine back to an open overlay session or pauses it.
 */
package com.qualelin.shannian;

import views.ViewCompatHelper;

import callbacks.ActivityCallbackHolder;

import app.channel.ChannelHandler;

import insets.InsetsApi20;
import insets.InsetsApi26;
import insets.InsetsApi30;
import insets.InsetsApi35;

import embedding.FlutterActivityBase;
import app.overlay.EngineOverlayView;

import engine.EngineHandle;

import messaging.ShareEventListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import lazy.LazyValue;

import java.io.File;
import java.util.List;

import app.assist3.ActivityLockScreenFlags;
import app.assist3.AssistController;
import app.assist3.AssistSession;
import app.assist3.ImagePicker;
import app.assist3.NoteHelper;
import app.assist3.PrebufferSession;

import bridge.RendererHandle;

import permissions.PermissionHelper;

import collections.ArrayUtils;

import compat.EngineCompat;

import windowcontrol.InsetsController;

/**
 * 系统助手浮层的 Activity 路径：优先复用预热引擎，否则自行配置引擎并注册 assist 通道。
 */
public final class ShannianAssistActivity extends FlutterActivityBase {

    /**
     * Assist channel, created in configureEngine only when this activity sets up its own engine.
     * It is also published as AssistController.themeChannel and cleared again in onDestroy.
     */
    public ShareEventListener methodChannel;
    /**
     * The photo pick handler, built lazily. onActivityResult and onDestroy both call get, so
     * either one creates it if needed.
     */
    public final LazyValue lazyHandler = new LazyValue(new ActivityCallbackHolder(5, this));
    /**
     * True when provideEngine received an engine from AssistController. It is reset after
     * super.onDestroy.
     */
    public boolean engineAttached;

    @Override
    public final String getEntrypointName() {
        return "assistOverlayMain";
    }

    @Override
    public final boolean shouldDestroyEngineOnExit() {
        // 复用预热引擎时不随 Activity 销毁引擎
        return !engineAttached;
    }

    @Override
    public final EngineHandle provideEngine(FlutterActivityBase flutterActivityBase) {
        AssistController assistController = AssistController.INSTANCE;
        Context applicationContext = flutterActivityBase.getApplicationContext();
        EngineHandle engine = AssistController.ensureEngine(applicationContext);
        // Taking the engine ends the overlay session's use of it. The guard is released (errors
        // ignored) and passed to detachFromParent, then both the guard and session fields are cleared.
        // A null engine leaves these fields untouched and engineAttached false.
        if (engine != null) {
            EngineOverlayView flutterEngineGuard = AssistController.overlayView;
            if (flutterEngineGuard != null) {
                try {
                    flutterEngineGuard.releaseSurface();
                } catch (Throwable th) {
                }
                assistController = AssistController.INSTANCE;
                AssistController.detachFromParent(flutterEngineGuard);
            }
            AssistController.overlayView = null;
            AssistController.activeSession = null;
        }
        this.engineAttached = engine != null;
        return engine;
    }

    @Override
    public final void configureEngine(EngineHandle flutterEngine) {
        // Only an engine this activity sets up itself gets plugin registration, controller
        // registration and engine binding, plus a new assist channel. Plugin registration is
        // skipped when the delegate reports an external engine. A taken-over engine only gets
        // refreshActivity with the current keyguard state and source.
        if (!this.engineAttached) {
            if (!delegate.externalEngine) {
                EngineCompat.registerPlugins(flutterEngine);
            }
            AssistController assistController = AssistController.INSTANCE;
            AssistController.prepareActivity(this, isKeyguard());
            AssistController.registerChannels(this, (app.engine.EngineHandle) flutterEngine);
            // 注册 assist 通道
            ShareEventListener channel = new ShareEventListener(
                    (ViewCompatHelper) flutterEngine.executor.messenger, "com.qualelin.shannian/assist");
            channel.setHandler(new ChannelHandler(4, this));
            this.methodChannel = channel;
            AssistController.themeChannel = channel;
            return;
        }
        AssistController assistController2 = AssistController.INSTANCE;
        AssistController.rebindCached(this, isKeyguard(), getAssistSource());
    }

    @Override
    public final List getEntrypointArgs() {
        // Four entrypoint arguments, in order: keyguard or assist, the source, blur or noblur from
        // AssistController.blurEnabled, and the resolved action. Example: a lock-screen launch
        // with source DOUBLE_PRESS and blur off gives keyguard, DOUBLE_PRESS, noblur, then the
        // action.
        String[] strArr = new String[4];
        strArr[0] = isKeyguard() ? "keyguard" : "assist";
        strArr[1] = getAssistSource();
        AssistController assistController = AssistController.INSTANCE;
        strArr[2] = AssistController.blurEnabled ? "blur" : "noblur";
        strArr[3] = AssistController.resolveAction(this, getAssistSource());
        return ArrayUtils.asList(strArr);
    }

    @Override
    public final int getBackgroundMode() {
        return 2;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pick handler consumes its own request codes; all other results go to the base class.
        if (((ImagePicker) this.lazyHandler.get()).handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The creation is logged before super.onCreate runs.
        if (isKeyguard()) {
            NoteHelper.markTrace("keyguard_activity_onCreate", 6);
        } else {
            NoteHelper.markTrace("assist_activity_onCreate", 6);
        }
        super.onCreate(savedInstanceState);
        AssistController assistController = AssistController.INSTANCE;
        String action = AssistController.resolveAction(this, getAssistSource());
        if (PermissionHelper.checkPermission(this, "android.permission.RECORD_AUDIO") != 0 && !action.equals("todo")) {
            if (isKeyguard()) {
                AssistController.logEvent("assist_activity_no_mic_keyguard", "source=" + getAssistSource());
                Toast.makeText(this, "请先解锁并在留声闪记中授予麦克风权限", 1).show();
            } else {
                AssistController.logEvent("assist_activity_no_mic", "source=" + getAssistSource());
                NoteHelper.startAssistActivity(this, getAssistSource());
            }
            finish();
            return;
        }
        // On API 27+ the show-when-locked and turn-screen-on settings go through
        // ActivityLockScreenFlags. Older versions set the window flags instead.
        if (Build.VERSION.SDK_INT >= 27) {
            ActivityLockScreenFlags.setAssistShowWhenLocked(this);
            ActivityLockScreenFlags.setAssistTurnScreenOn(this);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // The window background and both system bars are made transparent, and the window no
        // longer fits system windows. This lets the content draw behind the status and navigation
        // bars.
        Window window2 = getWindow();
        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window2.setStatusBarColor(Color.TRANSPARENT);
        window2.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= 29) {
            window2.setNavigationBarContrastEnforced(false);
        }
        EngineCompat.setFitsSystemWindows(window2, false);
        Window window3 = getWindow();
        View decorView = getWindow().getDecorView();
        ViewCompatHelper n = new ViewCompatHelper(decorView);
        // The insets controller class is chosen by API level (35, 30, 26, else 20). Light-bar
        // appearance is then turned off for both bars.
        InsetsController insetsController = Build.VERSION.SDK_INT >= 35 ? new InsetsApi35(window3, n) : Build.VERSION.SDK_INT >= 30 ? new InsetsApi30(window3, n) : Build.VERSION.SDK_INT >= 26 ? new InsetsApi26(window3, n) : new InsetsApi20(window3, n);
        insetsController.setLightStatusBars(false);
        insetsController.setLightNavigationBars(false);
        AssistController.prepareActivity(this, isKeyguard());
        AssistController.logEvent("assist_activity_shown", "source=" + getAssistSource() + " keyguard=" + isKeyguard() + " action=" + action);
    }

    @Override
    public final void onDestroy() {
        // Teardown order: drop the pick handler's temp file and callback, then detach the channel
        // handler. The controller's channel reference is cleared only if it still points at this
        // activity's channel. After that, base teardown runs and controller state is updated.
        Object h = this.lazyHandler.get();
        ImagePicker photoPickHandler = (ImagePicker) h;
        File file = photoPickHandler.pendingFile;
        if (file != null) {
            file.delete();
        }
        photoPickHandler.pendingCallback = null;
        photoPickHandler.pendingFile = null;
        ShareEventListener shareEventListener = this.methodChannel;
        if (shareEventListener != null && AssistController.themeChannel == shareEventListener) {
            AssistController.themeChannel = null;
        }
        if (shareEventListener != null) {
            shareEventListener.setHandler(null);
        }
        this.methodChannel = null;
        super.onDestroy();
        // Reset after super.onDestroy, so any shouldDestroyEngineOnExit call made during base
        // teardown still sees the value.
        this.engineAttached = false;
        AssistController assistController = AssistController.INSTANCE;
        // The controller's current activity is cleared only if it is still this one, so a newer
        // activity is not dropped. When neither an activity nor an overlay session remains,
        // unregisterScreenOff runs.
        if (AssistController.activeActivity == this) {
            AssistController.activeActivity = null;
        }
        if (AssistController.activeSession == null && AssistController.activeActivity == null) {
            AssistController.unregisterScreenOff();
        }
        // With an overlay session still open, its guard is released (errors ignored) and the
        // overlay is restored. Otherwise the engine's renderer is paused, and assist/hidden is
        // sent on the engine channel if Flutter was visible.
        AssistSession overlaySession = AssistController.activeSession;
        if (overlaySession != null) {
            try {
                EngineOverlayView flutterEngineGuard = AssistController.overlayView;
                if (flutterEngineGuard != null) {
                    flutterEngineGuard.releaseSurface();
                }
            } catch (Throwable th) {
            }
            AssistController.attachToSession(overlaySession);
        } else {
            EngineHandle flutterEngine = AssistController.engine;
            if (flutterEngine != null) {
                RendererHandle rendererHandle = flutterEngine.renderer;
                if (rendererHandle != null) {
                    rendererHandle.pause();
                }
            }
            if (AssistController.engineReady) {
                app.messaging.ChannelHandle shareEventListener2 = AssistController.assistChannel;
                if (shareEventListener2 != null) {
                    shareEventListener2.x("assist/hidden", null, null);
                }
            }
        }
        // Last, any session the controller returns for these arguments is dismissed.
        PrebufferSession sessionHandle = AssistController.takePrebuffer(assistController, null, null, false, 3);
        if (sessionHandle != null) {
            sessionHandle.release();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // The new intent replaces the old one, so isKeyguard and getAssistSource read its extras.
        // The controller is refreshed here only when the engine was taken over.
        super.onNewIntent(intent);
        setIntent(intent);
        if (this.engineAttached) {
            AssistController assistController = AssistController.INSTANCE;
            AssistController.rebindCached(this, isKeyguard(), getAssistSource());
        }
    }

    /**
     * The activity is treated as keyguard if the app's own extra or the platform ASSIST_KEYGUARD
     * extra is true. Otherwise AssistController decides from the device lock state; a null intent
     * goes straight to that check.
     */
    public final boolean isKeyguard() {
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("assist_keyguard", false)) {
            return true;
        }
        Intent intent2 = getIntent();
        if (intent2 != null && intent2.getBooleanExtra("android.app.extra.ASSIST_KEYGUARD", false)) {
            return true;
        }
        AssistController assistController = AssistController.INSTANCE;
        return AssistController.isKeyguardLocked(this);
    }

    /**
     * Returns the assist_source extra when present. Without it, the source is KEYGUARD or ASSIST
     * depending on isKeyguard.
     */
    public final String getAssistSource() {
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("assist_source");
            if (stringExtra != null) {
                return stringExtra;
            }
        }
        return isKeyguard() ? "KEYGUARD" : "ASSIST";
    }

    public static final int marker = 0;
}
