/*
 * Bound service that supplies voice input to an input-method client through the binder returned by
 * `onBind`. A session begins only once `listening` and `engineReady` are both true. At that point
 * the Dart side is asked over `channel` to "startSession" with sample rate, silence window and
 * language, and then a one-way ready call goes back to the client callback. `endSession` notifies
 * the client once and posts a delayed task tagged with a fresh token. `cancelSession` can first
 * tell Dart to cancel. `releaseEngine` and `onDestroy` detach the method handler before destroying
 * the engine. State is touched from binder threads and the main-looper handler, which is why
 * `callback` and `listening` are volatile.
 */
package com.qualelin.shannian;

import format.StringFormat;

import app.engine.EngineInstance;

import app.platform.PlatformChannel;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import collections.MapUtils;

import java.util.Map;


import ipc.VoiceInputCallbackProxy;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import pairs.KeyValue;

import app.assist3.ProviderIdleTimeout;
import app.assist3.VoiceInputBinder;

public final class VoiceInputProviderService extends Service {
    public static final int marker = 0;

    public EngineInstance engine;
    public PlatformChannel channel;

    /**
     * Only a `VoiceInputCallbackProxy` receives notifications. Any other `IInterface` here is
     * skipped.
     */
    public volatile IInterface callback;
    public volatile boolean listening;
    public boolean engineReady;
    public boolean sessionStarted;
    public boolean sessionEnding;
    public String language;
    /**
     * Raised by each `endSession`, so every posted delayed task carries its own value; two calls
     * post tasks with 1 and 2.
     */
    public int timeoutToken;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object lock = new Object();

    /**
     * Defaults sent as the `sampleRate` and `silenceMs` arguments of "startSession".
     */
    public int sampleRate = 16000;
    public long silenceMs = 600L;

    public final VoiceInputBinder binder = new VoiceInputBinder(this);

    public final void startSessionIfReady() {
        // `sessionStarted` is set before any outgoing call, so further calls do nothing while it
        // stays true.
        if (this.listening && this.engineReady && !this.sessionStarted) {
            this.sessionStarted = true;
            this.streaming = true;
            Map args = MapUtils.mapOf(new KeyValue[]{
                    new KeyValue("sampleRate", Integer.valueOf(this.sampleRate)),
                    new KeyValue("silenceMs", Long.valueOf(this.silenceMs)),
                    new KeyValue("language", this.language)
            });
            // A throw from `invokeMethod` is captured as a failed Result. A null channel counts as
            // success with no value, so nothing is logged.
            Object result;
            Throwable th = null;
            try {
                PlatformChannel dartChannel = this.channel;
                Unit unit;
                if (dartChannel != null) {
                    dartChannel.invokeMethod("startSession", args, null);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                result = unit;
            } catch (Throwable throwable) {
                Object createFailure = ResultKt.createFailure(throwable);
                result = createFailure;
                th = throwable;
            }
            // Only a failure is logged. The ready notification below is sent either way.
            if (th != null) {
                String msg = th.getMessage();
                String line = StringFormat.concat("⚠️ [ShengwujiVoiceProvider] startSession 通知 Dart 失败: ", msg);
                System.out.println(line);
            }

            IInterface callback = this.callback;
            VoiceInputCallbackProxy proxy = callback instanceof VoiceInputCallbackProxy ? (VoiceInputCallbackProxy) callback : null;
            try {
                if (proxy != null) {
                    // One-way call 1 on the IME callback: onReady.
                    Parcel _data = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("org.fcitx.fcitx5.android.common.ipc.IVoiceInputCallback");
                        // Transaction code 1 with a null reply parcel and flag 1 (one-way), so the
                        // call returns without waiting on the client.
                        proxy.remote.transact(1, _data, null, 1);
                    } finally {
                        _data.recycle();
                    }
                }
                // Printed even when there is no proxy to notify.
                System.out.println("✅ [ShengwujiVoiceProvider] onReady sent");
            } catch (Throwable transactThrowable) {
                String msg = transactThrowable.getMessage();
                String line = StringFormat.concat("⚠️ [ShengwujiVoiceProvider] onReady 回传失败: ", msg);
                System.out.println(line);
            }
        }
    }

    /**
     * When `engine` is already null this returns silently. Otherwise `engineReady` ends false, so
     * no new session can start until the engine is reported ready again.
     */
    public final void releaseEngine(String reason) {
        EngineInstance engine = this.engine;
        if (engine == null) {
            return;
        }
        String line = StringFormat.concat("🧹 [ShengwujiVoiceProvider] 释放 provider engine (", reason, ")");
        System.out.println(line);
        PlatformChannel dartChannel = this.channel;
        if (dartChannel != null) {
            dartChannel.setMethodCallHandler(null);
        }
        this.channel = null;
        engine.destroy();
        this.engine = null;
        this.engineReady = false;
    }

    public final void endSession() {
        // `listening` is cleared before the guard, so a repeated call still stops listening.
        this.listening = false;
        if (this.sessionEnding) {
            return;
        }
        // Once set here, later calls return right after clearing `listening` and send nothing.
        this.sessionEnding = true;
        IInterface callback = this.callback;
        VoiceInputCallbackProxy proxy = callback instanceof VoiceInputCallbackProxy ? (VoiceInputCallbackProxy) callback : null;
        if (proxy != null) {
            try {
                // One-way call 5 on the IME callback.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("org.fcitx.fcitx5.android.common.ipc.IVoiceInputCallback");
                    // Transaction code 5, also one-way. Any failure is ignored, so the timeout is
                    // still armed.
                    proxy.remote.transact(5, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            } catch (Throwable ignored) {
            }
        }
        int token = ++this.timeoutToken;
        // The delayed task runs 90000 ms (90 s) later, carrying the token and this service.
        this.handler.postDelayed(new ProviderIdleTimeout(token, this), 90000L);
    }

    public final void cancelSession(boolean sendCancel) {
        // `listening` is captured before clearing, so "cancel" reaches Dart only when a session
        // was active and `sendCancel` is true. Its outcome is discarded.
        boolean wasListening = this.listening;
        this.listening = false;
        if (sendCancel && wasListening) {
            try {
                PlatformChannel dartChannel = this.channel;
                Unit unit;
                if (dartChannel != null) {
                    dartChannel.invokeMethod("cancel", null, null);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
            } catch (Throwable throwable) {
                Object createFailure = ResultKt.createFailure(throwable);
            }
        }
        // `endSession` runs while `callback` is still set, so the client gets the end notification
        // before being dropped.
        endSession();
        this.callback = null;
    }

    // The session state the binder (VoiceInputBinder, TaskRunnable 21/22), the Dart channel
    // handler (ChannelHandler 5) and VoiceInputTask read and write.
    public final Object engineLock = new Object();
    public volatile boolean engineStarting;
    public volatile boolean stopRequested;
    public volatile boolean cancelled;
    public volatile boolean streaming;
    public int sessionCount;
    public int errorCount;

    public final void setActive(boolean active) {
        this.listening = active;
    }

    /** Dart reported its model ready: a waiting session starts. */
    public final void onModelReady() {
        startSessionIfReady();
    }

    /** Called after the engine start attempt: a session whose parameters are in starts now. */
    public final void drainPending() {
        startSessionIfReady();
    }

    /** Dart ended the session: the keyboard is told. */
    public final void onSessionEnded() {
        this.streaming = false;
        endSession();
    }

    /** Ends the session for the keyboard; a failed one also drops the engine. */
    public final void finishSession(boolean success) {
        this.streaming = false;
        endSession();
        if (!success) {
            releaseEngine("session_failed");
        }
    }

    public final void handleFailure(String reason) {
        System.out.println("⚠️ [ShengwujiVoiceProvider] " + reason);
        finishSession(false);
    }

    /** Stop or cancel from the keyboard: capture stops and Dart is told to cancel when asked to. */
    public final void stopCapture(boolean sendCancel) {
        this.stopRequested = true;
        this.cancelled = sendCancel;
        this.streaming = false;
        cancelSession(sendCancel);
    }

    /** The keyboard ended the stream and Dart could not be told: the session ends here. */
    public final void endStreamLocally() {
        this.streaming = false;
        endSession();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        System.out.println("🎙️ [ShengwujiVoiceProvider] service created");
    }

    @Override
    public final void onDestroy() {
        System.out.println("🎙️ [ShengwujiVoiceProvider] service destroyed");
        // Removes every pending delayed task. No end notification is sent to the client on
        // destroy.
        this.handler.removeCallbacksAndMessages(null);
        this.listening = false;
        this.callback = null;
        PlatformChannel dartChannel = this.channel;
        if (dartChannel != null) {
            dartChannel.setMethodCallHandler(null);
        }
        this.channel = null;
        EngineInstance engine = this.engine;
        if (engine != null) {
            engine.destroy();
        }
        this.engine = null;
        super.onDestroy();
    }
}
