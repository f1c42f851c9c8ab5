/*
 * Builds the overlay session each time the system starts a voice interaction session. It logs the
 * request and warms the shared engine through AssistController using the application context. It
 * then creates an AssistSession with a fixed theme and lets AndroidHelpers prepare it before
 * returning it.
 */
package com.qualelin.shannian;

import android.content.Context;
import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.service.voice.VoiceInteractionSessionService;
import android.util.Log;

import app.assist3.AndroidHelpers;
import app.assist3.AssistController;
import app.assist3.AssistSession;

/** 承接系统语音助手 session：预热引擎后创建浮层 session。 */
public final class ShannianVoiceInteractionSessionService extends VoiceInteractionSessionService {
    @Override
    public final VoiceInteractionSession onNewSession(Bundle args) {
        Log.i("ShannianProbe", System.currentTimeMillis() + " event=session_service_new_session source=VIS");
        AssistController assistController = AssistController.INSTANCE;
        Context applicationContext = getApplicationContext();
        Context applicationContext2 = applicationContext.getApplicationContext();
        AssistController.ensureEngine(applicationContext2);
        AssistSession overlaySession = new AssistSession(this);
        // The theme is set before AndroidHelpers prepares the session and before it is returned to
        // the system.
        overlaySession.setTheme(2131755013);
        AndroidHelpers.enableUi(overlaySession);
        return overlaySession;
    }
}
