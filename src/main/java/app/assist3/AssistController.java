/*
 * Presents an assistant overlay engine either inside a VoiceInteractionSession window or inside an
 * assist activity, and keeps all of its state in static fields. showSession, and prepareActivity
 * or rebindCached on the activity path, pick keyguard or normal mode, configure the host window,
 * start an audio prebuffer and queue a ShowRequest. ensureEngine and ensureOverlayView build the
 * engine, its method channels and the overlay view on first use, and attachToSession places the
 * view in a transparent container used as the session's content view. A queued request is sent
 * only once engineReady is true and an assist channel exists; until then it waits in pendingShow.
 * releaseEngine tears everything down, but postpones while recording or while a preservation
 * acknowledgement is outstanding.
 */
package app.assist3;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.voice.VoiceInteractionSession;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.assist2.CryptoLatencyHandler;
import u0.VibratorHelper;
import app.assist.AssistMethodHandler;
import app.attrs.WindowAttrHelper;
import app.bridge.ViewMessenger;
import app.compat.CloseUtil;
import app.engine.EngineHandle;
import app.gating.ReadyGate;
import app.insets.OverlayConfig;
import app.lifecycle.LifecycleNotifier;
import app.loader.FontManagerHolder;
import app.locator.ServiceLocator;
import app.messaging.ChannelHandle;
import app.messaging.CollectionUtils;
import app.overlay.EngineOverlayView;
import app.overlay.ViewConfig;
import app.runtime.EntryExecutor;
import app.runtime.EntrypointSpec;
import app.tasks.TaskRunnable;
import app.ixrano.IxraNoHelper;
import app.window.ShortcutManagerHelper;
import app.windowinsets.Api26Controller;
import app.windowinsets.Api30Controller;
import app.windowinsets.Api35Controller;
import app.windowinsets.LegacyController;

import com.qualelin.shannian.MicForegroundService;
import com.qualelin.shannian.ShannianAssistActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Ref;

/**
 * All state is static. INSTANCE exists only so that callers can reach the instance methods
 * releaseEngine and showSession.
 */
public final class AssistController {
    public static final AssistController INSTANCE;
    public static final Handler mainHandler;

    public static final ExecutorService executor;
    /**
     * PCM payloads pass through here. sendPcmEvent delivers a payload at once when the ReadyGate
     * passes and otherwise parks it in pendingPayload. releaseEngine clears that slot under the
     * same lock.
     */
    public static final ChannelHandle pcmChannel;
    /**
     * Set only by ensureEngine and cleared by releaseEngine. It is volatile because
     * sendPendingShow and notifyThemeChanged read it together with engineReady.
     */
    public static volatile ChannelHandle assistChannel;
    /**
     * Starts true. While it is false and pendingAckSinceMs is positive, releaseEngine postpones
     * teardown.
     */
    public static volatile boolean preservationAcked;
    public static channel.ChannelHandle themeChannel;
    public static EngineOverlayView overlayView;
    public static EngineHandle engine;
    /**
     * Reset to false whenever an engine is created or released, so a new engine is never treated
     * as ready. sendPendingShow and notifyThemeChanged only talk to the assist channel while this
     * is true.
     */
    public static volatile boolean engineReady;
    /**
     * While true, releaseEngine retries after 500 ms instead of tearing down. showSession only
     * stops a leftover mic service for pendingPackageName while this is false.
     */
    public static volatile boolean recordingActive;
    public static String pendingPackageName;
    public static LocationPlugin backgroundWorker;
    public static boolean releaseDeferred;
    public static boolean blurEnabled;
    public static boolean blurAllowed;
    /**
     * Holds at most one queued show request. A newer request replaces an older unsent one, and
     * sendPendingShow clears it before sending.
     */
    public static ShowRequest pendingShow;
    public static FrameLayout containerLayout;
    /**
     * activeSession and activeActivity never both point at a host after a show: showSession clears
     * activeActivity (and finishes that activity), and prepareActivity clears activeSession.
     */
    public static AssistSession activeSession;
    public static ShannianAssistActivity activeActivity;
    /**
     * The session whose content view is currently containerLayout. attachToSession compares
     * against it to decide whether a new container and a new setContentView call are needed.
     */
    public static VoiceInteractionSession sessionForView;
    public static ChannelHandle photoChannel;
    /**
     * restoreSession reads this flag and sets restoringSession. showSession then takes its short
     * resume path and clears both flags.
     */
    public static boolean restoreAfterPhoto;
    public static boolean restoringSession;
    public static VoiceInteractionSession pendingSession;
    /**
     * Incremented by each prepareActivity and each showSession that shows the overlay in the
     * session. The watchdog receives the value at show time.
     */
    public static int sessionCounter;
    public static final ScreenOffReceiver screenOffReceiver;
    public static Context receiverContext;
    public static boolean receiverRegistered;
    public static boolean keyguardMode;
    public static TextView hintView;
    public static SessionDismissTask pendingHideTask;
    public static boolean activityLaunched;
    public static long pendingAckSinceMs;
    public static final Handler deferredHandler;
    public static final RestartRunnable releaseTask;
    /**
     * handoffToken and nativeSessionId identify the current prebuffer for matchesHandoff and
     * takePrebuffer. Every path that takes or discards the prebuffer clears all three together.
     */
    public static String handoffToken;
    public static PrebufferSession prebuffer;
    public static String nativeSessionId;
    public static long suspendCount;

    static {
        INSTANCE = new AssistController();
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
        pcmChannel = new ChannelHandle(new ReadyGate(7), new CollectionUtils(5));
        // Starting as true means the first releaseEngine is never held back waiting for an
        // acknowledgement.
        preservationAcked = true;
        screenOffReceiver = new ScreenOffReceiver();
        deferredHandler = new Handler(Looper.getMainLooper());
        releaseTask = new RestartRunnable(0);
    }

    /**
     * Matches only when a handoff token is set and the argument is a Map carrying an equal
     * handoffToken. The session id is taken from sessionId, or else from nativeSessionId. If the
     * map has no id, the match succeeds. For example, with token "a" and nativeSessionId "y",
     * {handoffToken:"a"} matches, and {handoffToken:"a", sessionId:"x"} does not. Any id in the
     * map fails while nativeSessionId is null.
     */
    public static boolean matchesHandoff(Object o) {
        String token = handoffToken;
        if (token == null) return false;
        Map map = o instanceof Map ? (Map) o : null;
        if (map == null || !Objects.equals(map.get("handoffToken"), token)) return false;
        Object sessionValue = map.get("sessionId");
        String sessionId = sessionValue instanceof String ? (String) sessionValue : null;
        if (sessionId == null) {
            Object nativeValue = map.get("nativeSessionId");
            sessionId = nativeValue instanceof String ? (String) nativeValue : null;
        }
        if (sessionId != null && !sessionId.equals(nativeSessionId)) return false;
        return true;
    }

    /**
     * Below API 31 nothing happens. Otherwise the radius is 48 only when blurAllowed and
     * blurEnabled are both true, and 0 in every other case. A throwing window is logged, not
     * rethrown.
     */
    public static void applyBlur(Window window) {
        if (window == null) {
            return;
        }
        boolean z = blurAllowed && blurEnabled;
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                window.setBackgroundBlurRadius(z ? 48 : 0);
                logEvent("assist_blur", "enabled=" + z + " radius=48");
                return;
            } catch (Throwable th) {
                logEvent("assist_blur_failed", "reason=" + th.getClass().getSimpleName());
            }
        }
    }

    /**
     * Used when an existing activity is shown again. It repeats the activity preparation, then
     * queues a fresh ShowRequest and tries to send it at once. The request is delivered only if
     * the engine is already ready; otherwise it stays queued.
     */
    public static void rebindCached(ShannianAssistActivity shannianAssistActivity, boolean z, String str) {
        prepareActivity(shannianAssistActivity, z);
        blurEnabled = isBlurSupported(shannianAssistActivity);
        String strResolveAction = resolveAction(shannianAssistActivity, str);
        pendingShow = new ShowRequest(z ? "keyguard" : "assist", str, strResolveAction, blurEnabled);
        sendPendingShow();
        StringBuilder sb = new StringBuilder("source=");
        sb.append(str);
        sb.append(" keyguard=");
        sb.append(z);
        sb.append(" action=");
        sb.append(strResolveAction);
        sb.append(" ready=");
        sb.append(engineReady);
        logEvent("assist_activity_bind_cached", sb.toString());
    }

    /**
     * Removing the callback before clearing the field means a hide scheduled for an earlier
     * presentation cannot run against the new one.
     */
    public static void cancelHideTask() {
        SessionDismissTask sessionDismissTask = pendingHideTask;
        if (sessionDismissTask != null) {
            mainHandler.removeCallbacks(sessionDismissTask);
        }
        pendingHideTask = null;
    }

    public static void configureWindow(Window window, Context context, boolean z) {
        if (window == null) {
            return;
        }
        // A transparent background lets the engine's transparent overlay show the content behind,
        // dimmed by the 0.34 dim amount below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.34f);
        // The extra flags are added when the caller asks for keyguard mode, or when the device is
        // locked even if the caller did not ask.
        if (z || isKeyguardLocked(context)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ShortcutManagerHelper.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }
        View decorView = window.getDecorView();
        ViewMessenger viewMessenger = new ViewMessenger(decorView);
        int i = Build.VERSION.SDK_INT;
        // The inset controller is picked by API level: 35 and up, 30 and up, 26 and up, and
        // otherwise the legacy one. Each wraps the same window and decor-view messenger.
        OverlayConfig api30Controller = i >= 35 ? new Api35Controller(window, viewMessenger) : i >= 30 ? new Api30Controller(window, viewMessenger) : i >= 26 ? new Api26Controller(window, viewMessenger) : new LegacyController(window, viewMessenger);
        // Both bars request non-light appearance, for every API level chosen above.
        api30Controller.setLightStatusBars(false);
        api30Controller.setLightNavigationBars(false);
        // The cutout mode is changed on a copy of the attributes, which must be written back with
        // setAttributes to take effect.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            WindowAttrHelper.applyCutoutMode(attributes);
            window.setAttributes(attributes);
        }
        // Blur is applied last, after the flags and attributes above are in place, using whatever
        // blurAllowed and blurEnabled hold at this moment.
        applyBlur(window);
    }

    /**
     * Does nothing when the view has no parent or its parent is not a ViewGroup. Callers run this
     * before addView or setContentView, because a view that still has a parent cannot be added
     * again.
     */
    public static void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }

    /**
     * Bits in i replace arguments with defaults: 1 nulls the token, 2 nulls the sessionId, and 4
     * forces force to false. A prebuffer is returned only if the sessionId filter passes and
     * either force is set or the token equals handoffToken. A taken prebuffer is also unlinked
     * along with both ids. For example, releaseEngine passes mask 3 with force true and always
     * takes whatever exists. showSession passes mask 3 with force false, so it takes the prebuffer
     * only when handoffToken is null.
     */
    public static PrebufferSession takePrebuffer(AssistController controller, String token, String sessionId, boolean z, int i) {
        if ((i & 1) != 0) {
            token = null;
        }
        if ((i & 2) != 0) {
            sessionId = null;
        }
        boolean force = (i & 4) != 0 ? false : z;
        PrebufferSession prebufferSession = prebuffer;
        if (prebufferSession == null) return null;
        if (sessionId != null && !Objects.equals(prebufferSession.sessionId, sessionId)) return null;
        if (!force && !Objects.equals(token, handoffToken)) return null;
        prebuffer = null;
        handoffToken = null;
        nativeSessionId = null;
        return prebufferSession;
    }

    /**
     * Returns false below API 31 or in power-save mode. Otherwise it returns false when the global
     * disable_window_blurs setting is nonzero. If reading that setting throws, the method falls
     * back to true.
     */
    public static boolean isBlurSupported(Context context) {
        boolean z = false;
        if (Build.VERSION.SDK_INT < 31) {
            return false;
        }
        Object systemService = context.getSystemService("power");
        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        if (powerManager != null && powerManager.isPowerSaveMode()) {
            return false;
        }
        try {
            if (Settings.Global.getInt(context.getContentResolver(), "disable_window_blurs", 0) != 0) {
                z = true;
            }
            return !z;
        } catch (Throwable unused) {
            return true;
        }
    }

    /**
     * The result is truncated, not rounded. For example, 10 dp at density 2.75 gives 27 px.
     */
    public static int dpToPx(Context context, int i) {
        return (int) (i * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the cached engine if there is one. Otherwise it initializes fonts, creates the
     * engine, wires the assist channel and the other channels, runs the assistOverlayMain entry
     * point and reports the engine as attached. The fields are assigned only after every step
     * succeeded, so a failure leaves engine null and the next call tries again. On any Throwable
     * it logs, destroys the engine it had built and returns null.
     */
    public static EngineHandle ensureEngine(Context context) {
        EngineHandle engineHandle = engine;
        if (engineHandle != null) {
            return engineHandle;
        }
        EngineHandle engineHandle2 = null;
        try {
            FontManagerHolder fontManagerHolderInstance = (FontManagerHolder) ServiceLocator.getInstance().fontManagerHolder;
            fontManagerHolderInstance.initialize(context);
            fontManagerHolderInstance.preloadFonts(context, new String[0]);
            engineHandle2 = new EngineHandle(context);
            ChannelHandle channelHandle = new ChannelHandle((ViewMessenger) engineHandle2.executor.messenger, "com.qualelin.shannian/assist");
            channelHandle.setHandler(new CryptoLatencyHandler(19));
            registerChannels(context, engineHandle2);
            EntrypointSpec entrypoint = new EntrypointSpec((String) fontManagerHolderInstance.config.entryPoint, "assistOverlayMain");
            engineHandle2.executor.execute(entrypoint, null);
            engineHandle2.lifecycle.notifyAttached();
            engine = engineHandle2;
            assistChannel = channelHandle;
            // A fresh engine has not yet signalled readiness, so queued show requests stay queued.
            engineReady = false;
            NoteHelper.traceEvent("assist_engine_created");
            logEvent("assist_engine_started", "entry=assistOverlayMain");
            return engineHandle2;
        } catch (Throwable th) {
            logEvent("assist_engine_failed", "reason=" + th.getClass().getSimpleName() + " msg=" + th.getMessage());
            if (engineHandle2 != null) {
                photoChannel = null;
                try {
                    engineHandle2.destroy();
                } catch (Throwable unused) {
                }
            }
            return null;
        }
    }

    /**
     * Returns false when the engine or view cannot be obtained, the view cannot be reattached, or
     * setContentView throws. On success the overlay is visible in a container that is this
     * session's content view.
     */
    public static boolean attachToSession(VoiceInteractionSession session) {
        Context context = session.getContext();
        EngineHandle engineHandleEnsureEngine = ensureEngine(context.getApplicationContext());
        if (engineHandleEnsureEngine == null) {
            return false;
        }
        EngineOverlayView engineOverlayViewEnsureOverlayView = ensureOverlayView(context);
        if (engineOverlayViewEnsureOverlayView == null) {
            return false;
        }
        try {
            engineOverlayViewEnsureOverlayView.attachToEngine(engineHandleEnsureEngine);
        } catch (Throwable th) {
            logEvent("assist_view_reattach_failed", "reason=" + th.getClass().getSimpleName());
            try {
                engineHandleEnsureEngine.destroy();
            } catch (Throwable unused) {
            }
            engine = null;
            engineReady = false;
            overlayView = null;
            return false;
        }
        engineOverlayViewEnsureOverlayView.setVisibility(View.VISIBLE);
        engineOverlayViewEnsureOverlayView.setAlpha(1.0f);
        // Held in a ref so the posted task sees the container finally used
        Ref.ObjectRef<FrameLayout> resultHolder = new Ref.ObjectRef<>();
        resultHolder.element = containerLayout;
        // A different session forces a new container. Clearing sessionForView below then
        // guarantees that the setContentView branch runs for it.
        boolean z = sessionForView != session;
        if (resultHolder.element == null || z || resultHolder.element.getContext() != context) {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setBackgroundColor(Color.TRANSPARENT);
            resultHolder.element = frameLayout;
            containerLayout = frameLayout;
            sessionForView = null;
        }
        if (engineOverlayViewEnsureOverlayView.getParent() != resultHolder.element) {
            detachFromParent(engineOverlayViewEnsureOverlayView);
            // Index 0 puts the overlay beneath any other children of the container, filling it in
            // both dimensions.
            resultHolder.element.addView(engineOverlayViewEnsureOverlayView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // setContentView is repeated only when the container has no parent or belongs to another
        // session, so re-showing the same session does not rebuild its view tree.
        if (resultHolder.element.getParent() == null || sessionForView != session) {
            try {
                detachFromParent(resultHolder.element);
                session.setContentView(resultHolder.element);
                sessionForView = session;
                logEvent("assist_session_set_content_view", "");
            } catch (Throwable th) {
                logEvent("assist_session_set_content_view_failed", "reason=" + th.getClass().getSimpleName());
                return false;
            }
        }
        resultHolder.element.setVisibility(View.VISIBLE);
        resultHolder.element.setAlpha(1.0f);
        resultHolder.element.requestLayout();
        resultHolder.element.invalidate();
        engineOverlayViewEnsureOverlayView.requestLayout();
        engineOverlayViewEnsureOverlayView.invalidate();
        // Reporting attached again after placement keeps the engine lifecycle in step with the
        // newly visible view, even when the engine already existed.
        engineHandleEnsureEngine.lifecycle.notifyAttached();
        resultHolder.element.post(new TaskRunnable(resultHolder, 5, engineOverlayViewEnsureOverlayView));
        return true;
    }

    /**
     * The engine is obtained first, so this returns null when the engine cannot be built, even if
     * a view is cached. A cached view is returned without being reattached; attachToSession
     * reattaches it. The first-frame listener is registered only once per view, when the view is
     * created.
     */
    public static EngineOverlayView ensureOverlayView(Context context) {
        EngineHandle engineHandleEnsureEngine = ensureEngine(context.getApplicationContext());
        if (engineHandleEnsureEngine == null) {
            return null;
        }
        EngineOverlayView engineOverlayView = overlayView;
        if (engineOverlayView != null) {
            return engineOverlayView;
        }
        try {
            EngineOverlayView engineOverlayView2 = new EngineOverlayView(context, new ViewConfig(context));
            engineOverlayView2.setBackgroundColor(Color.TRANSPARENT);
            engineOverlayView2.setFocusable(true);
            engineOverlayView2.setFocusableInTouchMode(true);
            engineOverlayView2.attachToEngine(engineHandleEnsureEngine);
            FirstFrameListener firstFrameListener = new FirstFrameListener();
            engineOverlayView2.firstFrameListeners.add(firstFrameListener);
            overlayView = engineOverlayView2;
            return engineOverlayView2;
        } catch (Throwable th) {
            logEvent("assist_view_failed", "reason=" + th.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Writes "<ms> event=<name>" to logcat and DebugLog, and adds " <extra>" only when extra is
     * non-empty. extra must not be null, because its length is read.
     */
    public static void logEvent(String event, String extra) {
        String line = System.currentTimeMillis() + " event=" + event + (extra.length() == 0 ? "" : " ".concat(extra));
        Log.i("ShannianProbe", line);
        DebugLog.log(line);
    }

    /**
     * Installs handlers on three channels of the engine's messenger and preloads the feedback sounds (u0.VibratorHelper).
     * Only the photo channel is kept in a field, so releaseEngine can detach its handler later.
     */
    public static void registerChannels(Context context, EngineHandle engine) {
        EntryExecutor executor2 = engine.executor;
        ViewMessenger viewMessenger = (ViewMessenger) executor2.messenger;
        new ChannelHandle(viewMessenger, "com.qualelin.shannian/latency").setHandler(new CryptoLatencyHandler(20));
        VibratorHelper.INSTANCE.preload(context);
        ViewMessenger viewMessenger2 = (ViewMessenger) executor2.messenger;
        new ChannelHandle(viewMessenger2, "com.qualelin.shannian/app").setHandler(new AssistMethodHandler(context, 1));
        ChannelHandle channelHandle = new ChannelHandle(viewMessenger2, "com.qualelin.shannian/photo");
        channelHandle.setHandler(new AssistMethodHandler(context, 2));
        photoChannel = channelHandle;
    }

    /**
     * A missing or unexpected keyguard service counts as not locked.
     */
    public static boolean isKeyguardLocked(Context context) {
        Object systemService = context.getSystemService("keyguard");
        KeyguardManager keyguardManager = systemService instanceof KeyguardManager ? (KeyguardManager) systemService : null;
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /**
     * Asks the session to start the assist activity first. If that throws, it starts the overlay
     * directly through NoteHelper. It returns false only when both attempts threw.
     */
    public static boolean fallbackToActivity(AssistSession session, Context context, boolean z, String str) {
        Intent intent = new Intent(context, ShannianAssistActivity.class);
        intent.putExtra("assist_keyguard", z);
        intent.putExtra("assist_source", str);
        try {
            session.startAssistantActivity(intent);
            logEvent("assist_overlay_fallback_from_session", "source=" + str + " keyguard=" + z);
            return true;
        } catch (Throwable th) {
            logEvent("assist_overlay_fallback_session_failed", "source=" + str + " reason=" + th.getClass().getSimpleName());
            try {
                NoteHelper.startAssistOverlay(context, str, z);
                return true;
            } catch (Throwable th2) {
                logEvent("assist_overlay_fallback_direct_failed", "source=" + str + " reason=" + th2.getClass().getSimpleName());
                return false;
            }
        }
    }

    /**
     * A source of "keyguard" in any case becomes lock_screen, and anything else becomes side_key.
     * For example, "KEYGUARD" maps to lock_screen and "DOUBLE" to side_key. The sample rate,
     * channel count and platform entries are fixed metadata, and the byte array is placed in the
     * map as given.
     */
    public static void sendPcmEvent(String recordUuid, String str2, long j, long j2, int len, byte[] bArr) {
        String str3 = "keyguard".equalsIgnoreCase(str2) ? "lock_screen" : "side_key";
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sessionId", recordUuid);
        map.put("source", str3);
        map.put("elapsedMs", j);
        map.put("firstPcmAtMs", j2);
        map.put("skippedSilentChunks", len);
        map.put("sampleRate", 16000);
        map.put("channels", 1);
        map.put("platform", "android");
        map.put("pcm", bArr);
        ChannelHandle channel = pcmChannel;
        // Checking the gate and parking the payload under one lock means a payload is either
        // delivered or parked, never lost between the two steps.
        synchronized (channel.lock) {
            if ((Boolean) ((ReadyGate) channel.readyGate).check()) {
                ((CollectionUtils) channel.sink).deliver(map);
                return;
            }
            // Keep the latest payload until the receiver is ready
            channel.pendingPayload = map;
        }
    }

    /**
     * The logged target count rises by one when engineReady is true and by one more when a theme
     * channel exists, so the result is 0, 1 or 2.
     */
    public static void notifyThemeChanged() {
        int i = 0;
        if (engineReady) {
            i = 1;
            ChannelHandle channel = assistChannel;
            if (channel != null) {
                channel.invokeMethod("assist/themeChanged", null, null);
            }
        }
        channel.ChannelHandle channel2 = themeChannel;
        if (channel2 != null) {
            channel2.invokeMethod("assist/themeChanged", null, null);
            i++;
        }
        logEvent("assist_theme_changed_pushed", "targets=" + i);
    }

    /**
     * Activity counterpart of the session path. It cancels any pending hide, advances
     * sessionCounter, makes this activity the active host, clears activeSession and sets up the
     * screen-off receiver and window. Blur stays off for now because blurAllowed is reset before
     * configureWindow runs.
     */
    public static void prepareActivity(ShannianAssistActivity shannianAssistActivity, boolean z) {
        cancelHideTask();
        sessionCounter++;
        boolean z2 = activeActivity != shannianAssistActivity;
        activeActivity = shannianAssistActivity;
        activeSession = null;
        registerScreenOff(shannianAssistActivity);
        keyguardMode = z;
        blurEnabled = isBlurSupported(shannianAssistActivity);
        blurAllowed = false;
        configureWindow(shannianAssistActivity.getWindow(), shannianAssistActivity, z);
        // A prebuffer is started only when the activity instance changed, so rebinding the same
        // activity keeps the capture already running. A missing assist_source extra defaults to
        // KEYGUARD or ASSIST.
        if (z2) {
            Intent intent = shannianAssistActivity.getIntent();
            String stringExtra = intent != null ? intent.getStringExtra("assist_source") : null;
            if (stringExtra == null) {
                stringExtra = z ? "KEYGUARD" : "ASSIST";
            }
            Context applicationContext = shannianAssistActivity.getApplicationContext();
            startPrebuffer(applicationContext, stringExtra, System.currentTimeMillis());
        }
    }

    /**
     * Does nothing unless restoreAfterPhoto is set. The pending session is consumed first, so it
     * is shown at most once. A null session just clears the flag.
     */
    public static void restoreSession() {
        if (!restoreAfterPhoto) {
            return;
        }
        VoiceInteractionSession voiceInteractionSession = pendingSession;
        pendingSession = null;
        if (voiceInteractionSession == null) {
            restoreAfterPhoto = false;
            return;
        }
        // Setting this before show means the next showSession call takes its resume path. If show
        // throws, both flags are cleared so a later show starts normally.
        restoringSession = true;
        try {
            voiceInteractionSession.show(new Bundle(), 0);
            logEvent("assist_session_restored_after_photo", "");
        } catch (Throwable th) {
            restoringSession = false;
            restoreAfterPhoto = false;
            logEvent("assist_session_restore_failed", "reason=" + th.getClass().getSimpleName());
        }
    }

    /**
     * Idempotent through receiverRegistered. The application context is stored so
     * unregisterScreenOff uses the same context the receiver was registered on. A failed
     * registration leaves the flag false, so a later call tries again.
     */
    public static void registerScreenOff(Context context) {
        if (receiverRegistered) {
            return;
        }
        try {
            Context applicationContext = context.getApplicationContext();
            CloseUtil.registerReceiver(applicationContext, screenOffReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"), 4);
            receiverContext = applicationContext;
            receiverRegistered = true;
        } catch (Throwable unused) {
        }
    }

    /**
     * Recording postpones teardown by 500 ms through releaseTask; removing it first keeps only one
     * retry pending. A missing preservation ack only cancels any retry and marks the release
     * deferred. Otherwise the whole controller is reset in order: receiver, prebuffer, views,
     * hosts, queued PCM, plugins and channel handlers, with the engine destroyed last.
     */
    public final void releaseEngine() {
        if (recordingActive) {
            releaseDeferred = true;
            deferredHandler.removeCallbacks(releaseTask);
            deferredHandler.postDelayed(releaseTask, 500L);
            logEvent("assist_engine_release_deferred", "reason=recording");
            return;
        }
        // Both conditions are needed: an unacknowledged state with pendingAckSinceMs at 0 does not
        // block the release.
        if (!preservationAcked && pendingAckSinceMs > 0) {
            releaseDeferred = true;
            deferredHandler.removeCallbacks(releaseTask);
            logEvent("assist_engine_release_deferred", "reason=await_preservation_ack");
            return;
        }
        releaseDeferred = false;
        // Clearing every callback and message drops any pending deferred retry before the state it
        // would act on is gone.
        deferredHandler.removeCallbacksAndMessages(null);
        unregisterScreenOff();
        // Force true with mask 3 takes the prebuffer regardless of tokens, so an existing capture
        // is always released here.
        PrebufferSession prebuffer2 = takePrebuffer(this, null, null, true, 3);
        if (prebuffer2 != null) {
            prebuffer2.release();
        }
        prebuffer = null;
        handoffToken = null;
        nativeSessionId = null;
        EngineOverlayView engineOverlayView = overlayView;
        if (engineOverlayView != null) {
            detachFromParent(engineOverlayView);
        }
        containerLayout = null;
        sessionForView = null;
        hintView = null;
        activeSession = null;
        activeActivity = null;
        pendingShow = null;
        ChannelHandle pcm = pcmChannel;
        synchronized (pcm.lock) {
            pcm.pendingPayload = null;
        }
        engineReady = false;
        recordingActive = false;
        pendingPackageName = null;
        LocationPlugin locationPlugin = backgroundWorker;
        if (locationPlugin != null) {
            locationPlugin.stopUpdates();
            try {
                locationPlugin.executor.shutdownNow();
            } catch (Exception unused) {
            }
        }
        backgroundWorker = null;
        ChannelHandle channelHandle = photoChannel;
        if (channelHandle != null) {
            channelHandle.setHandler(null);
        }
        photoChannel = null;
        EngineOverlayView engineOverlayView2 = overlayView;
        if (engineOverlayView2 != null) {
            // The overlay surface is released before the engine is destroyed. Failures in either
            // step are swallowed so that the remaining references are still cleared.
            try {
                engineOverlayView2.releaseSurface();
            } catch (Throwable unused2) {
            }
        }
        overlayView = null;
        ChannelHandle channel = assistChannel;
        if (channel != null) {
            channel.setHandler(null);
        }
        assistChannel = null;
        EngineHandle engineHandle = engine;
        if (engineHandle != null) {
            try {
                engineHandle.destroy();
            } catch (Throwable unused3) {
            }
        }
        engine = null;
        logEvent("assist_engine_released", "");
    }

    /**
     * Returns true only when the overlay is shown inside this session. It returns false when an
     * activity was launched instead, when a fallback ran, or when the microphone permission was
     * missing.
     */
    public final boolean showSession(AssistSession session, Bundle bundle) {
        Context context2 = session.getContext();
        // After a photo, the session is reattached with the keyguard mode it had before. No new
        // prebuffer, show request or watchdog is created.
        if (restoringSession) {
            restoringSession = false;
            restoreAfterPhoto = false;
            activeSession = session;
            activeActivity = null;
            Dialog window = session.getWindow();
            configureWindow(window != null ? window.getWindow() : null, context2, keyguardMode);
            if (attachToSession(session)) {
                EngineHandle engine2 = engine;
                if (engine2 != null) {
                    LifecycleNotifier lifecycle = engine2.lifecycle;
                    if (lifecycle != null) {
                        lifecycle.notifyAttached();
                    }
                }
                logEvent("assist_session_resumed_after_photo", "");
                return true;
            }
            return false;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean zKeyguardMode;
        // Keyguard mode comes from the bundle's keyguard flag, or else from the current lock
        // state. The source defaults to KEYGUARD or VIS.
        if (bundle != null && bundle.getBoolean("keyguard", false)) {
            zKeyguardMode = true;
        } else {
            zKeyguardMode = isKeyguardLocked(context2);
        }
        String str = bundle != null ? bundle.getString("source") : null;
        if (str == null) {
            str = zKeyguardMode ? "KEYGUARD" : "VIS";
        }
        String strResolveAction = resolveAction(context2, str);
        keyguardMode = zKeyguardMode;
        activityLaunched = false;
        // A mic service left running for pendingPackageName is stopped before a new show, but only
        // when no recording is active. The name is cleared even if stopping throws.
        if (!recordingActive && pendingPackageName != null) {
            try {
                // Read only to make sure the service class is initialized
                int ignored = MicForegroundService.state;
                IxraNoHelper.stopMicService(context2, pendingPackageName);
            } catch (Throwable th) {
            }
            pendingPackageName = null;
        }
        if (strResolveAction.equals("todo") || CloseUtil.checkPermission(context2, "android.permission.RECORD_AUDIO") == 0) {
            startPrebuffer(context2, str, jCurrentTimeMillis);
            launchActivity:
            {
                // In keyguard mode the activity hosts the overlay. The session launch is tried
                // first, then a direct launch with an extra flag.
                if (zKeyguardMode) {
                    Intent intent = new Intent(context2, ShannianAssistActivity.class);
                    intent.putExtra("assist_keyguard", true);
                    intent.putExtra("assist_source", str);
                    try {
                        session.startAssistantActivity(intent);
                        logEvent("assist_keyguard_activity_from_session", str);
                    } catch (Throwable th) {
                        logEvent("assist_keyguard_activity_failed", "source=" + str + " reason=" + th.getClass().getSimpleName());
                        try {
                            Intent intent2 = new Intent(context2, ShannianAssistActivity.class);
                            intent2.putExtra("assist_keyguard", true);
                            intent2.putExtra("assist_source", str);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context2.startActivity(intent2);
                            logEvent("assist_keyguard_activity_direct", str);
                        } catch (Throwable th2) {
                            logEvent("assist_keyguard_activity_direct_failed", "source=" + str + " reason=" + th2.getClass().getSimpleName());
                            // Both launches failed: show the overlay in the session instead
                            break launchActivity;
                        }
                    }
                    activityLaunched = true;
                    // Returns false because the activity, not this session window, will host the
                    // overlay.
                    return false;
                }
            }
            cancelHideTask();
            // seq identifies this presentation. Later prepareActivity or showSession calls
            // increment sessionCounter, so the counter differs from seq once another presentation
            // begins.
            int seq = sessionCounter + 1;
            sessionCounter = seq;
            activeSession = session;
            Activity activity = activeActivity;
            // A previously shown activity is finished so that only the session hosts the overlay
            // from now on.
            if (activity != null) {
                activeActivity = null;
                try {
                    activity.finish();
                } catch (Throwable unused) {
                }
            }
            registerScreenOff(context2);
            keyguardMode = zKeyguardMode;
            // blurAllowed is reset, so configureWindow below applies radius 0 even when blur is
            // supported. The request still reports support to the engine.
            boolean supported = blurEnabled = isBlurSupported(context2);
            blurAllowed = false;
            pendingShow = new ShowRequest(!zKeyguardMode ? "assist" : "keyguard", str, strResolveAction, supported);
            Dialog window2 = session.getWindow();
            configureWindow(window2 != null ? window2.getWindow() : null, context2, zKeyguardMode);
            if (!attachToSession(session)) {
                logEvent("assist_engine_unavailable_fallback", "source=" + str);
                if (fallbackToActivity(session, context2, zKeyguardMode, str)) {
                    activityLaunched = true;
                    return false;
                }
                // When no fallback activity could be launched, the prebuffer is released only if
                // handoffToken is null, because force is false and the mask nulls the token.
                PrebufferSession prebufferSession = takePrebuffer(this, null, null, false, 3);
                if (prebufferSession != null) {
                    prebufferSession.release();
                }
                NoteHelper.startAssistActivity(context2, str);
                return false;
            }
            EngineHandle engine4 = engine;
            if (engine4 != null) {
                LifecycleNotifier lifecycle = engine4.lifecycle;
                if (lifecycle != null) {
                    lifecycle.notifyAttached();
                }
            }
            logEvent("assist_session_shown", "source=" + str + " keyguard=" + zKeyguardMode + " blur=" + blurEnabled + " action=" + strResolveAction + " seq=" + seq);
            sendPendingShow();
            // The watchdog carries this presentation's seq, session, context, mode and source, and
            // runs 450 ms after the show.
            mainHandler.postDelayed(new AssistWatchdogTask(session, seq, context2, zKeyguardMode, str), 450L);
            return true;
        }
        // Without the permission, keyguard mode only shows a long toast asking the user to unlock
        // and grant access; otherwise the assist activity is started.
        if (zKeyguardMode) {
            logEvent("assist_no_mic_keyguard", "source=" + str);
            Toast.makeText(context2, "请先解锁并在留声闪记中授予麦克风权限", 1).show();
        } else {
            logEvent("assist_no_mic_fallback", "source=" + str);
            NoteHelper.startAssistActivity(context2, str);
        }
        return false;
    }

    public static String resolveAction(Context context, String str) {
        boolean z;
        try {
            z = context.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("flutter.side_key_swap_long_double", false);
        } catch (Throwable unused) {
            z = false;
        }
        boolean zEquals = "DOUBLE".equalsIgnoreCase(str);
        if (zEquals ? !z : z) {
            return "todo";
        }
        return "record";
    }

    public static void sendPendingShow() {
        ChannelHandle channel;
        ShowRequest request = pendingShow;
        // Nothing is sent without a queued request, an assist channel and a ready engine. The
        // request stays queued for a later call in those cases.
        if (request == null || (channel = assistChannel) == null || !engineReady) {
            return;
        }
        // The request is cleared before invoking, so each request is sent at most once even if
        // invokeMethod throws.
        pendingShow = null;
        Map<String, Object> arguments = new LinkedHashMap<>();
        arguments.put("mode", request.mode);
        arguments.put("source", request.source);
        arguments.put("blurSupported", request.blurSupported);
        arguments.put("action", request.action);
        channel.invokeMethod("assist/show", arguments, null);
        StringBuilder sb = new StringBuilder("mode=");
        sb.append(request.mode);
        sb.append(" source=");
        sb.append(request.source);
        sb.append(" action=");
        sb.append(request.action);
        logEvent("assist_show_sent", sb.toString());
    }

    public static void startPrebuffer(Context context, String str, long j) {
        if (resolveAction(context, str).equals("todo")) {
            logEvent("assist_prebuffer_skipped_todo", "source=".concat(str));
            return;
        }
        PrebufferSession prebuffer2 = prebuffer;
        boolean z = false;
        if (prebuffer2 != null) {
            boolean capturing;
            synchronized (prebuffer2.lock) {
                capturing = prebuffer2.capturing && !prebuffer2.stopRequested;
            }
            if (capturing) {
                return;
            }
            prebuffer2.release();
            prebuffer = null;
            handoffToken = null;
            nativeSessionId = null;
        }
        Context applicationContext = context.getApplicationContext();
        PrebufferSession prebufferSession = new PrebufferSession(applicationContext, str, j);
        attempt:
        {
            started:
            {
                // The started flag is checked and set under the session's lock, so the startup
                // below runs at most once per PrebufferSession.
                synchronized (prebufferSession.lock) {
                    if (prebufferSession.started) {
                        break started;
                    }
                    prebufferSession.started = true;
                }
                NoteHelper.traceEvent("prebuffer_start_called");
                boolean owned = false;
                try {
                    // Read only to make sure the service class is initialized
                    int ignored = MicForegroundService.state;
                    owned = IxraNoHelper.startMicService(applicationContext, "assist_prebuffer");
                } catch (Throwable unused) {
                }
                // Without ownership of the mic service, the new session is dropped and prebuffer
                // keeps its previous value.
                if (!owned) {
                    logEvent("assist_prebuffer_owner_rejected", "");
                    break attempt;
                }
                try {
                    prebufferSession.sessionDir.mkdirs();
                    File outputFile = prebufferSession.pcmFile;
                    // Opening without append truncates any earlier capture in the same file before
                    // the loop writes to it.
                    prebufferSession.spillStream = new FileOutputStream(outputFile, false);
                    prebufferSession.prepareBuffer();
                    prebufferSession.startedAtElapsed = SystemClock.elapsedRealtime();
                    PrebufferLoop loop = new PrebufferLoop(prebufferSession, 0);
                    Thread thread = new Thread(loop, "shannian-prebuffer");
                    // A daemon thread does not keep the process alive once other threads finish.
                    thread.setDaemon(true);
                    prebufferSession.captureThread = thread;
                    thread.start();
                    logEvent("assist_prebuffer_started",
                            "source=" + prebufferSession.source + " sinceShown=" + (System.currentTimeMillis() - prebufferSession.shownAtMs) + "ms");
                } catch (Throwable th) {
                    // A failed start cleans up the session and stops the mic service it claimed.
                    // Breaking out of the attempt leaves prebuffer unpublished.
                    logEvent("assist_prebuffer_start_failed",
                            "reason=" + th.getClass().getSimpleName() + " msg=" + th.getMessage());
                    prebufferSession.cleanup();
                    try {
                        int ignored = MicForegroundService.state;
                        IxraNoHelper.stopMicService(prebufferSession.appContext, "assist_prebuffer");
                    } catch (Throwable unused) {
                    }
                    break attempt;
                }
            }
            z = true;
        }
        // The new session is published only when startup finished, or when the session was already
        // marked started.
        if (z) {
            prebuffer = prebufferSession;
        }
    }

    /**
     * Uses the context stored at registration. The flag and context are reset even if
     * unregistering threw, so the next registerScreenOff registers again.
     */
    public static void unregisterScreenOff() {
        if (!receiverRegistered) {
            return;
        }
        try {
            Context context = receiverContext;
            if (context != null) {
                context.unregisterReceiver(screenOffReceiver);
            }
        } catch (Throwable unused) {
        }
        receiverContext = null;
        receiverRegistered = false;
    }
}
