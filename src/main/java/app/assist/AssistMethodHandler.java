/*
 * Dispatches calls that arrive through methodCall on one of two channels chosen by handlerKind.
 * The photo channel either hands picking to the active assist activity or hides the voice session
 * and launches a proxy activity. The main channel offers each call first to a shared
 * LocationPlugin, then handles feedback sounds and haptics, microphone foreground ownership, the
 * audio prebuffer handoff, note reminders and diagnostics. All cross-call state lives in static
 * fields of AssistController and ImagePicker. The prebuffer calls need an order: prebufferTake
 * issues the handoffToken, ack, complete-handoff and finalize are checked with
 * AssistController.matchesHandoff, and a matching finalize clears the token.
 */
package app.assist;

import app.callbacks.ResultCallback;

import app.common.CollectionUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.service.voice.VoiceInteractionSession;
import android.widget.Toast;

import app.ixrano.IxraNoHelper;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.qualelin.shannian.AlarmReceiver;
import com.qualelin.shannian.AssistPhotoProxyActivity;
import com.qualelin.shannian.MicForegroundService;
import com.qualelin.shannian.ShannianAssistActivity;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.assist3.AssistController;
import app.assist3.CallbackRunnable;
import app.assist3.EmptyTimeoutTask;
import app.assist3.CaptureSession;
import u0.VibratorHelper;
import app.assist3.ImagePicker;
import app.assist3.LocationPlugin;
import app.assist3.NoteHelper;
import app.assist3.PrebufferSession;
import app.assist3.RestartRunnable;

/**
 * Each instance serves one channel, and the only per-instance state is the kind and the context.
 */
public final class AssistMethodHandler implements MethodChannel.MethodCallHandler {
    // 1 handles the main native channel; any other value handles the photo picker channel.
    public final int handlerKind;
    /**
     * Used to start the proxy activity, to check the keyguard, to reach the alarm service and to
     * build the LocationPlugin the first time it is needed.
     */
    public final Context context;

    public AssistMethodHandler(Context context, int i) {
        this.handlerKind = i;
        this.context = context;
    }

    /**
     * The method name is read from methodCall.method and named arguments from methodCall.argument(key). Every
     * branch either answers methodResult or hands it on before it returns: to a ResultCallback, to
     * ImagePicker.pendingResult, or to a CallbackRunnable.
     */
    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result methodResult) {
        int size;
        boolean accepted;
        // sessionId and alarmManager start as null because later branches set them only when the
        // argument or the service has the expected type.
        String sessionId = null;
        AlarmManager alarmManager = null;
        Object takeResult;
        switch (this.handlerKind) {
            // Photo channel: only "pick" is handled, and every other name is answered with
            // methodResult.notImplemented().
            default: {
                AssistController assistController = AssistController.INSTANCE;
                if (!"pick".equals(methodCall.method)) {
                    methodResult.notImplemented();
                    return;
                }
                String source = (String) methodCall.argument("source");
                // A missing source falls back to "gallery".
                String photoSource = source != null ? source : "gallery";
                Context context = this.context;
                // Both the controller's own keyguardMode flag and the system keyguard state are
                // checked, and either one refuses with error code "locked" after logging the
                // block.
                if (AssistController.keyguardMode || AssistController.isKeyguardLocked(context)) {
                    AssistController.logEvent("assist_photo_blocked_keyguard", "");
                    methodResult.error("locked", "锁屏模式下不可拍照", null);
                    return;
                }
                ShannianAssistActivity shannianAssistActivity = AssistController.activeActivity;
                // When an assist activity is showing, it owns the pick. If it is in lock-screen
                // mode the pick is refused, otherwise its imagePicker gets the source and a
                // ResultCallback that carries methodResult.
                if (shannianAssistActivity != null) {
                    if (shannianAssistActivity.isKeyguard()) {
                        methodResult.error("locked", "锁屏模式下不可拍照", null);
                        return;
                    } else {
                        ((ImagePicker) shannianAssistActivity.lazyHandler.get()).pick(photoSource, new ResultCallback(2, methodResult));
                        return;
                    }
                }
                // Only one pick may wait at a time, so a second call while one is pending is
                // answered with "busy".
                if (ImagePicker.pendingResult != null) {
                    methodResult.error("busy", "已有选图请求在进行中", null);
                    return;
                }
                // No in-app assist activity: hide the voice session and open the proxy activity instead.
                VoiceInteractionSession voiceInteractionSession = AssistController.activeSession;
                // The session is recorded before it is hidden so it can be brought back later, as
                // the failure path below does. restoreAfterPhoto records whether there is any
                // session to restore.
                AssistController.pendingSession = voiceInteractionSession;
                AssistController.restoreAfterPhoto = voiceInteractionSession != null;
                if (voiceInteractionSession != null) {
                    // A failing hide is only logged, and the pick still goes ahead.
                    try {
                        voiceInteractionSession.hide();
                        AssistController.logEvent("assist_session_hidden_for_camera", "");
                    } catch (Throwable error) {
                        AssistController.logEvent("assist_session_hide_for_camera_failed", "reason=" + error.getClass().getSimpleName());
                    }
                }
                // methodResult is parked in ImagePicker.pendingResult before the activity
                // starts, so the reply is left to whatever completes the pick. On failure the slot
                // is cleared so that later picks are not refused as busy.
                ImagePicker.pendingResult = methodResult;
                try {
                    Intent intent = new Intent(context, AssistPhotoProxyActivity.class);
                    intent.putExtra("photo_source", photoSource);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    ImagePicker.pendingResult = null;
                    // The reply gets its own try so that a throw while answering does not skip the
                    // toast and the session restore. The exception message is used when there is
                    // one, otherwise a fixed text.
                    try {
                        String message = e.getMessage();
                        methodResult.error("pick_failed", message != null ? message : "无法打开相机/相册", null);
                    } catch (Exception ignored) {
                    }
                    Toast.makeText(context, "无法打开相机/相册", 0).show();
                    // Brings back the voice session that was hidden above, because the proxy
                    // activity never opened.
                    AssistController.restoreSession();
                    return;
                }
            }
            // Main native channel.
            case 1: {
                Context appContext = this.context;
                // The LocationPlugin is created lazily and cached in
                // AssistController.backgroundWorker, so every handler shares one instance. It sees
                // each call first, and when handleCall returns true the call is finished here.
                LocationPlugin locationPlugin = AssistController.backgroundWorker;
                if (locationPlugin == null) {
                    locationPlugin = new LocationPlugin(appContext);
                    AssistController.backgroundWorker = locationPlugin;
                }
                if (locationPlugin.handleCall(methodCall, methodResult)) {
                    return;
                }
                // A switch on a null String throws NullPointerException, so a missing method name
                // is answered with methodResult.notImplemented() before the switch.
                if (methodCall.method == null) {
                    methodResult.notImplemented();
                    return;
                }
                switch (methodCall.method) {
                    case "playTactileCue": {
                        String sound = (String) methodCall.argument("sound");
                        if (sound == null) {
                            sound = "";
                        }
                        Boolean playSound = (Boolean) methodCall.argument("playSound");
                        // playSound defaults to whether a sound name was given. A missing sound
                        // becomes "", so no sound plays unless playSound is passed as true.
                        boolean shouldPlaySound = playSound != null ? playSound.booleanValue() : sound.length() > 0;
                        Double pitchOffsetArg = (Double) methodCall.argument("pitchOffset");
                        // The defaults are pitchOffset 0.0, volumeScale 1.0 and intensity 1.0 with
                        // an empty pattern. Whatever play returns is sent back
                        // unchanged.
                        double pitchOffset = pitchOffsetArg != null ? pitchOffsetArg.doubleValue() : 0.0d;
                        Double volumeScaleArg = (Double) methodCall.argument("volumeScale");
                        double volumeScale = volumeScaleArg != null ? volumeScaleArg.doubleValue() : 1.0d;
                        String pattern = (String) methodCall.argument("pattern");
                        if (pattern == null) {
                            pattern = "";
                        }
                        Double intensityArg = (Double) methodCall.argument("intensity");
                        methodResult.success(VibratorHelper.INSTANCE.play(appContext, sound, shouldPlaySound, pitchOffset, volumeScale, pattern, intensityArg != null ? intensityArg.doubleValue() : 1.0d));
                        return;
                    }
                    case "playMechanicalSound": {
                        String sound = (String) methodCall.argument("sound");
                        if (sound == null) {
                            // Without a sound name, keycap_down is played. The call always answers
                            // TRUE once playSound returns.
                            sound = "keycap_down";
                        }
                        Double pitchOffsetArg = (Double) methodCall.argument("pitchOffset");
                        double pitchOffset = pitchOffsetArg != null ? pitchOffsetArg.doubleValue() : 0.0d;
                        Double volumeScaleArg = (Double) methodCall.argument("volumeScale");
                        VibratorHelper.INSTANCE.playSound(appContext, sound, pitchOffset, volumeScaleArg != null ? volumeScaleArg.doubleValue() : 1.0d);
                        methodResult.success(Boolean.TRUE);
                        return;
                    }
                    case "performChoreographedHaptic": {
                        String pattern = (String) methodCall.argument("pattern");
                        if (pattern == null) {
                            // The pattern falls back to keycap_down, the intensity to 1.0, and the
                            // call always answers TRUE after playHaptic returns.
                            pattern = "keycap_down";
                        }
                        Double intensityArg = (Double) methodCall.argument("intensity");
                        double intensity = intensityArg != null ? intensityArg.doubleValue() : 1.0d;
                        VibratorHelper feedbackPlayer = VibratorHelper.INSTANCE;
                        VibratorHelper.playHaptic(appContext, pattern, intensity);
                        methodResult.success(Boolean.TRUE);
                        return;
                    }
                    case "startMicForeground": {
                        // Token of the microphone owner; callers without one are treated as the legacy in-app owner.
                        String token = (String) methodCall.argument("token");
                        if (token == null) {
                            token = "inapp:legacy";
                        }
                        int notificationId = MicForegroundService.notificationId;
                        // IxraNoHelper.startMicService decides whether this token may start
                        // the mic service. A refusal is logged and answered FALSE, and the
                        // controller state is left untouched.
                        if (!IxraNoHelper.startMicService(appContext, token)) {
                            AssistController assistController = AssistController.INSTANCE;
                            AssistController.logEvent("assist_mic_owner_rejected", "");
                            methodResult.success(Boolean.FALSE);
                            return;
                        }
                        // On success the token becomes the recorded owner and recording is marked
                        // active. The ack and deferral flags are reset, and any queued releaseTask
                        // is removed so a release posted by an earlier stop does not run after
                        // this start.
                        AssistController.pendingPackageName = token;
                        AssistController.recordingActive = true;
                        AssistController.preservationAcked = false;
                        AssistController.releaseDeferred = false;
                        Handler handler = AssistController.deferredHandler;
                        RestartRunnable restartRunnable = AssistController.releaseTask;
                        handler.removeCallbacks(restartRunnable);
                        methodResult.success(Boolean.TRUE);
                        return;
                    }
                    case "stopMicForeground": {
                        String token = (String) methodCall.argument("token");
                        if (token == null) {
                            token = "inapp:legacy";
                        }
                        // Ownership is read before the service stop, which is attempted for any
                        // token. Controller state is cleared only for the recorded owner: stopping
                        // with "inapp:legacy" while another token owns the mic returns the stop
                        // result but leaves pendingPackageName and recordingActive as they were.
                        boolean isOwner = token.equals(AssistController.pendingPackageName);
                        int notificationId = MicForegroundService.notificationId;
                        boolean stopMicService = IxraNoHelper.stopMicService(appContext, token);
                        if (isOwner) {
                            AssistController.pendingPackageName = null;
                            AssistController.recordingActive = false;
                            // pendingAckSinceMs marks the end of recording on the elapsedRealtime
                            // clock, which does not jump with wall-clock changes.
                            AssistController.pendingAckSinceMs = SystemClock.elapsedRealtime();
                            // A release that was deferred while recording is rescheduled 300 ms
                            // out. Removing it first keeps only one copy queued.
                            if (AssistController.releaseDeferred) {
                                Handler handler = AssistController.deferredHandler;
                                RestartRunnable restartRunnable = AssistController.releaseTask;
                                handler.removeCallbacks(restartRunnable);
                                handler.postDelayed(restartRunnable, 300L);
                            }
                        }
                        methodResult.success(Boolean.valueOf(stopMicService));
                        return;
                    }
                    case "prebufferKeep": {
                        // Arguments come from the raw methodCall.arguments map. A non-map argument, or a
                        // value that is not a String, counts as null instead of failing a cast.
                        Map map = methodCall.arguments instanceof Map ? (Map) methodCall.arguments : null;
                        AssistController assistController = AssistController.INSTANCE;
                        Object tokenValue = map != null ? map.get("handoffToken") : null;
                        String handoffToken = tokenValue instanceof String ? (String) tokenValue : null;
                        Object sessionValue = map != null ? map.get("sessionId") : null;
                        if (sessionValue instanceof String) {
                            sessionId = (String) sessionValue;
                        }
                        // takePrebuffer gets the token and session id together with the false and
                        // 4 passed here. No session answers FALSE; otherwise the shared executor
                        // runs a CallbackRunnable in mode 0, which answers methodResult off this
                        // thread.
                        PrebufferSession takePrebuffer = AssistController.takePrebuffer(assistController, handoffToken, sessionId, false, 4);
                        if (takePrebuffer == null) {
                            methodResult.success(Boolean.FALSE);
                            return;
                        } else {
                            AssistController.executor.execute(new CallbackRunnable(takePrebuffer, methodResult, 0));
                            return;
                        }
                    }
                    case "prebufferFinalize": {
                        AssistController assistController = AssistController.INSTANCE;
                        Object arguments = methodCall.arguments;
                        accepted = false;
                        // Arguments that fail matchesHandoff are only logged and answered false,
                        // and no prebuffer state is cleared on that path.
                        if (!AssistController.matchesHandoff(arguments)) {
                            AssistController.logEvent("assist_prebuffer_finalize_token_rejected", "");
                        } else {
                            PrebufferSession prebufferSession = AssistController.prebuffer;
                            if (prebufferSession != null) {
                                Map proof = arguments instanceof Map ? (Map) arguments : null;
                                // Finalizing needs a taken session, and capture is stopped first.
                                // If the capture thread is still alive, the call is logged as
                                // deferred and accepted stays false, so the session is released
                                // below.
                                if (prebufferSession.taken) {
                                    PrebufferSession.stopCapture(prebufferSession);
                                    Thread thread = prebufferSession.captureThread;
                                    if (thread != null && thread.isAlive()) {
                                        AssistController.logEvent("assist_prebuffer_finalize_deferred", "reason=capture_thread_alive");
                                    } else {
                                        // A recorded total that no longer matches the buffer invalidates the proof.
                                        synchronized (prebufferSession.lock) {
                                            // The proof length is worked out under the lock. With
                                            // snapshotTotal 0 the live buffer size is used. With
                                            // snapshotTotal 4096 and 4096 bytes buffered, 4096 is
                                            // used. With 4096 recorded but 5000 buffered, size
                                            // becomes -1 and the call is rejected.
                                            size = prebufferSession.buffer.size();
                                            int snapshotTotal = prebufferSession.snapshotTotal;
                                            if (snapshotTotal > 0 && size != snapshotTotal) {
                                                size = -1;
                                            } else if (snapshotTotal > 0) {
                                                size = snapshotTotal;
                                            }
                                        }
                                        // The session's files are deleted, and the call accepted,
                                        // only when the size is valid and the session accepts the
                                        // proof for that length.
                                        if (size < 0 || !prebufferSession.matchesHandoff(proof, size)) {
                                            AssistController.logEvent("assist_prebuffer_finalize_rejected", "bytes=" + size + " reason=proof");
                                        } else {
                                            prebufferSession.deleteFiles();
                                            AssistController.logEvent("assist_prebuffer_finalize", "bytes=" + size + " ack_verified=true");
                                            accepted = true;
                                        }
                                    }
                                }
                            }
                            // Any finalize that is not accepted releases the prebuffer still held,
                            // including when it was never taken. In every matching case the
                            // prebuffer, the handoff token and the native session id are then
                            // cleared, so the next take starts fresh.
                            if (!accepted) {
                                PrebufferSession pendingSession = AssistController.prebuffer;
                                if (pendingSession != null) {
                                    pendingSession.release();
                                }
                            }
                            AssistController.prebuffer = null;
                            AssistController.handoffToken = null;
                            AssistController.nativeSessionId = null;
                        }
                        methodResult.success(Boolean.valueOf(accepted));
                        return;
                    }
                    case "prebufferCompleteHandoff": {
                        AssistController assistController = AssistController.INSTANCE;
                        Object arguments = methodCall.arguments;
                        PrebufferSession prebufferSession = AssistController.prebuffer;
                        // Both a live prebuffer and matching arguments are required; otherwise the
                        // call answers null. A CallbackRunnable in mode 1 then runs on the
                        // executor and answers from there.
                        if (prebufferSession == null || !AssistController.matchesHandoff(arguments)) {
                            AssistController.logEvent("assist_prebuffer_handoff_token_rejected", "");
                            methodResult.success(null);
                            return;
                        } else {
                            AssistController.executor.execute(new CallbackRunnable(prebufferSession, methodResult, 1));
                            return;
                        }
                    }
                    case "prebufferAck": {
                        AssistController assistController = AssistController.INSTANCE;
                        Object arguments = methodCall.arguments;
                        accepted = false;
                        // Ack changes no state, unlike finalize. It checks the proof against
                        // snapshotOffset, the byte count fixed by prebufferTake, and answers
                        // whether it matched.
                        if (!AssistController.matchesHandoff(arguments)) {
                            AssistController.logEvent("assist_prebuffer_ack_token_rejected", "");
                        } else {
                            PrebufferSession prebufferSession = AssistController.prebuffer;
                            if (prebufferSession != null) {
                                Map proof = arguments instanceof Map ? (Map) arguments : null;
                                if (prebufferSession.taken) {
                                    if (!prebufferSession.matchesHandoff(proof, prebufferSession.snapshotOffset)) {
                                        AssistController.logEvent("assist_prebuffer_ack_rejected", "bytes=" + prebufferSession.snapshotOffset + " reason=proof");
                                    } else {
                                        AssistController.logEvent("assist_prebuffer_ack", "bytes=" + prebufferSession.snapshotOffset);
                                        accepted = true;
                                    }
                                }
                            }
                        }
                        methodResult.success(Boolean.valueOf(accepted));
                        return;
                    }
                    case "prebufferTake": {
                        AssistController assistController = AssistController.INSTANCE;
                        PrebufferSession prebufferSession = AssistController.prebuffer;
                        if (prebufferSession != null) {
                            // A handoff token that is already set means this prebuffer was taken.
                            // A second take is logged and answered null, and no new token is
                            // issued.
                            if (AssistController.handoffToken != null) {
                                AssistController.logEvent("assist_prebuffer_take_duplicate", "");
                                takeResult = null;
                            } else {
                                NoteHelper.traceEvent("prebuffer_take_done");
                                byte[] pcm;
                                long lastWriteAt;
                                boolean capped;
                                // The copy, the taken mark and snapshotOffset are set under one
                                // lock, so the offset equals exactly the bytes returned.
                                // lastWriteAt and capped are read in the same snapshot.
                                synchronized (prebufferSession.lock) {
                                    pcm = prebufferSession.buffer.toByteArray();
                                    prebufferSession.taken = true;
                                    prebufferSession.snapshotOffset = pcm.length;
                                    lastWriteAt = prebufferSession.lastWriteAt;
                                    capped = prebufferSession.capped;
                                }
                                // With no bytes yet, a single timeout thread is started only while
                                // capture is running, not stopping and without a pending flush.
                                // Setting pendingFlush under the lock keeps repeated empty takes
                                // from starting more threads, and the daemon flag keeps the thread
                                // from holding the process open.
                                if (pcm.length == 0) {
                                    long firstPcmAt = prebufferSession.firstPcmAt;
                                    AssistController.logEvent("assist_prebuffer_take_empty", "sinceShown=" + (firstPcmAt > 0 ? firstPcmAt - prebufferSession.shownAtMs : -1L) + "ms");
                                    boolean startTimeout = false;
                                    synchronized (prebufferSession.lock) {
                                        if (!prebufferSession.pendingFlush && prebufferSession.capturing && !prebufferSession.stopRequested) {
                                            prebufferSession.pendingFlush = true;
                                            startTimeout = true;
                                        }
                                    }
                                    if (startTimeout) {
                                        Thread thread = new Thread(new EmptyTimeoutTask(prebufferSession, 1), "shannian-prebuffer-empty-timeout");
                                        thread.setDaemon(true);
                                        thread.start();
                                    }
                                } else {
                                    int length = pcm.length;
                                    long firstPcmAt = prebufferSession.firstPcmAt;
                                    // sinceShown is -1 when no PCM has arrived (firstPcmAt is 0).
                                    // Otherwise it is the number of milliseconds from shownAtMs to
                                    // the first PCM.
                                    long sinceShown = firstPcmAt > 0 ? firstPcmAt - prebufferSession.shownAtMs : -1L;
                                    // SHA-256 of the captured PCM for the log.
                                    String sha256 = "none";
                                    // Any failure while hashing leaves "none" in the log instead
                                    // of failing the take.
                                    try {
                                        byte[] digest = MessageDigest.getInstance("SHA-256").digest(pcm);
                                        sha256 = CollectionsKt.joinToString(ArraysKt.asList(digest), "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new CollectionUtils(10));
                                    } catch (Throwable ignored) {
                                    }
                                    AssistController.logEvent("assist_prebuffer_take", "bytes=" + length + " sinceShown=" + sinceShown + "ms sha256=" + sha256);
                                }
                                int length = pcm.length;
                                // The byte count goes onto the current trace session under
                                // NoteHelper.traceLock when a trace exists. An array length is
                                // never negative, so the clamp to 0 never applies.
                                synchronized (NoteHelper.traceLock) {
                                    CaptureSession trace = NoteHelper.currentTrace;
                                    if (trace != null) {
                                        trace.count = length >= 0 ? length : 0;
                                    }
                                }
                                // The reply describes the bytes as 16000 Hz, one channel, 16-bit.
                                // It carries the timing stamps and the spill file path, and
                                // lastSampleAtMs and capped come from the locked snapshot, not
                                // from the live fields.
                                Map snapshot = MapsKt.mapOf(new Pair[] {
                                        new Pair("bytes", pcm),
                                        new Pair("sampleRate", 16000),
                                        new Pair("channels", 1),
                                        new Pair("bits", 16),
                                        new Pair("sessionId", prebufferSession.sessionId),
                                        new Pair("recordUuid", prebufferSession.recordUuid),
                                        new Pair("spillPath", prebufferSession.pcmFile.getAbsolutePath()),
                                        new Pair("startedAtMs", Long.valueOf(prebufferSession.startedAtMs)),
                                        new Pair("shownAtMs", Long.valueOf(prebufferSession.shownAtMs)),
                                        new Pair("firstPcmAtMs", Long.valueOf(prebufferSession.firstPcmAt)),
                                        new Pair("lastSampleAtMs", Long.valueOf(lastWriteAt)),
                                        new Pair("capped", Boolean.valueOf(capped))
                                });
                                // A fresh random UUID becomes the handoff token and is stored with
                                // the session id before the reply is sent, so any later matching
                                // call sees it at once.
                                String uuid = UUID.randomUUID().toString();
                                AssistController.handoffToken = uuid;
                                AssistController.nativeSessionId = prebufferSession.sessionId;
                                Map tokenEntry = MapsKt.mapOf(new Pair("handoffToken", uuid));
                                // The snapshot is copied into a LinkedHashMap so the handoffToken
                                // entry can be appended after the other keys.
                                LinkedHashMap linkedHashMap = new LinkedHashMap(snapshot);
                                linkedHashMap.putAll(tokenEntry);
                                takeResult = linkedHashMap;
                            }
                        } else {
                            takeResult = null;
                        }
                        methodResult.success(takeResult);
                        return;
                    }
                    case "scheduleNoteReminder": {
                        Long timestampArg = (Long) methodCall.argument("timestamp");
                        // A missing timestamp becomes 0. Without an alarmId, the id is the
                        // timestamp in whole seconds: the cast keeps the low 32 bits and the mask
                        // clears the sign bit, so 123456789 ms gives 123456, and two reminders in
                        // the same second share an id.
                        long timestamp = timestampArg != null ? timestampArg.longValue() : 0L;
                        String title = (String) methodCall.argument("title");
                        if (title == null) {
                            title = "闪念提醒";
                        }
                        Integer alarmIdArg = (Integer) methodCall.argument("alarmId");
                        methodResult.success(NoteHelper.scheduleReminder(appContext, timestamp, title, alarmIdArg != null ? alarmIdArg.intValue() : ((int) (timestamp / 1000)) & Integer.MAX_VALUE));
                        return;
                    }
                    case "cancelNoteReminder": {
                        Integer alarmIdArg = (Integer) methodCall.argument("alarmId");
                        // A missing alarmId targets id 0. The lookup uses AlarmReceiver with
                        // alarmId as request code, and only a non-null PendingIntent is cancelled,
                        // both in AlarmManager and on itself. Every failure is swallowed, and the
                        // call always answers TRUE.
                        int alarmId = alarmIdArg != null ? alarmIdArg.intValue() : 0;
                        try {
                            Object systemService = appContext.getSystemService("alarm");
                            if (systemService instanceof AlarmManager) {
                                alarmManager = (AlarmManager) systemService;
                            }
                            if (alarmManager != null) {
                                Intent intent = new Intent(appContext, AlarmReceiver.class);
                                PendingIntent broadcast = PendingIntent.getBroadcast(appContext, alarmId, intent, 603979776);
                                if (broadcast != null) {
                                    alarmManager.cancel(broadcast);
                                    broadcast.cancel();
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                        methodResult.success(Boolean.TRUE);
                        return;
                    }
                    case "getDeviceDiagnostics":
                        methodResult.success(NoteHelper.deviceInfo(appContext));
                        return;
                    // Unknown method names are answered with methodResult.notImplemented().
                    default:
                        methodResult.notImplemented();
                        return;
                }
            }
        }
    }
}
