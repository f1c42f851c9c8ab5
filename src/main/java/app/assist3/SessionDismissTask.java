/*
 * Delayed dismiss step that acts only if the shared session counter still equals the token
 * captured when the task was created.
 */
package app.assist3;

import android.app.Activity;
import android.service.voice.VoiceInteractionSession;

/** 延迟收起：会话编号未变时隐藏语音会话并结束 Activity。 */
public final class SessionDismissTask implements Runnable {

    public final int token;

    public SessionDismissTask(int token) {
        this.token = token;
    }

    @Override
    public void run() {
        // The shared pending reference is cleared before the token check, so it is cleared even
        // when the run turns out to be stale.
        AssistController.pendingHideTask = null;
        if (AssistController.sessionCounter != token) return;
        try {
            VoiceInteractionSession s = AssistController.activeSession;
            if (s != null) s.hide();
        } catch (Throwable ignored) {}
        try {
            Activity a = AssistController.activeActivity;
            if (a != null) a.finish();
        } catch (Throwable ignored) {}
    }
}
