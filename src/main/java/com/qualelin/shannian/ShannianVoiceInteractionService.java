/*
 * The system voice assistant service. onReady sets the static isReady flag and warms the engine
 * through AssistController. onShutdown and onDestroy clear the flag, and onShutdown also shuts the
 * controller down. A lock-screen assist launch tries three things in order: the direct assist
 * entry, then on API 29+ a keyguard session, and finally the fallback entry.
 */
package com.qualelin.shannian;

import messaging.ShareEventListener;

import app.ixrano.IxraNoHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.voice.VoiceInteractionService;

import app.assist3.AssistController;
import app.assist3.NoteHelper;

/**
 * 系统语音助手服务：锁屏唤起时直接拉起助手入口，失败时依次退回 session 与兜底入口。
 */
public final class ShannianVoiceInteractionService extends VoiceInteractionService {
    /**
     * Volatile, so other threads see the readiness written by the platform callbacks without
     * locking.
     */
    public static volatile boolean isReady = false;

    @Override
    public final void onReady() {
        super.onReady();
        isReady = true;
        NoteHelper.logProbeEvent("service_ready", "VIS", "");
        // 预热引擎
        AssistController assistController = AssistController.INSTANCE;
        Context applicationContext = getApplicationContext();
        Context applicationContext2 = applicationContext.getApplicationContext();
        // The engine is requested with the application context rather than the service, so it does
        // not hold a reference to this service.
        AssistController.ensureEngine(applicationContext2);
    }

    @Override
    public final void onShutdown() {
        isReady = false;
        NoteHelper.logProbeEvent("service_shutdown", "VIS", "");
        AssistController.INSTANCE.releaseEngine();
        super.onShutdown();
    }

    @Override
    public final void onDestroy() {
        isReady = false;
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        ShareEventListener appChannel = MainActivity.appChannel;
        IxraNoHelper.logSimpleEvent("assist_service_task_removed");
    }

    @Override
    public final void onLaunchVoiceAssistFromKeyguard() {
        super.onLaunchVoiceAssistFromKeyguard();
        NoteHelper.logProbeEvent("assist_invoked", "KEYGUARD", "");
        try {
            NoteHelper.startAssistOverlay(this, "KEYGUARD", true);
        } catch (Throwable t) {
            NoteHelper.logProbeEvent("assist_keyguard_overlay_failed", "KEYGUARD", "reason=" + t.getClass().getSimpleName());
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    // The session arguments mark it as started from the keyguard with source
                    // KEYGUARD. It is shown with flags 0.
                    Bundle args = new Bundle();
                    args.putBoolean("keyguard", true);
                    args.putString("source", "KEYGUARD");
                    showSession(args, 0);
                    NoteHelper.logProbeEvent("assist_session_requested", "KEYGUARD", "");
                } catch (Throwable t2) {
                    NoteHelper.logProbeEvent("assist_session_failed", "KEYGUARD", "reason=" + t2.getClass().getSimpleName());
                    // Reached when showSession throws. Devices below API 29 skip the session step
                    // and come straight to the fallback.
                    NoteHelper.startAssistActivity(this, "KEYGUARD");
                }
            } else {
                NoteHelper.startAssistActivity(this, "KEYGUARD");
            }
        }
    }
}
