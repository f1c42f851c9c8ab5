/*
 * The keyboard's startRecording (binder code 3) on the service's thread: takes the session's
 * sample rate, silence window and language, opens a new session and starts it on the Dart side
 * once the engine and model are ready.
 */
package app.assist3;

import com.qualelin.shannian.VoiceInputProviderService;

public final class StartRecordingTask implements Runnable {
    public final int sampleRate;
    public final VoiceInputProviderService service;
    public final long silenceMs;
    public final String language;

    public StartRecordingTask(int sampleRate, VoiceInputProviderService service, long silenceMs, String language) {
        this.sampleRate = sampleRate;
        this.service = service;
        this.silenceMs = silenceMs;
        this.language = language;
    }

    @Override
    public void run() {
        VoiceInputProviderService service = this.service;
        service.sampleRate = sampleRate;
        service.silenceMs = silenceMs;
        service.language = language;
        service.sessionStarted = false;
        service.sessionEnding = false;
        service.streaming = true;
        service.sessionActive = true;
        service.startSessionIfReady();
    }
}
