/*
 * Runnable that sends the first-PCM payload to the engine on assist/firstPcm and logs the outcome
 * with the source and elapsed time.
 */
package app.assist3;

import java.util.Map;

public final class FirstPcmSender implements Runnable {
    public final Map payload;
    public final String source;
    public final long elapsedMs;

    public FirstPcmSender(Map payload, String source, long elapsedMs) {
        this.payload = payload;
        this.source = source;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        Map payload = this.payload;
        String source = this.source;
        long elapsedMs = this.elapsedMs;
        try {
            // With no channel nothing is sent, but the sent line is still logged.
            if (AssistController.assistChannel != null) {
                AssistController.assistChannel.x("assist/firstPcm", payload, null);
            }
            AssistController.logEvent("assist_first_pcm_sent",
                    "source=" + source + " elapsedMs=" + elapsedMs);
        } catch (Throwable t) {
            AssistController.logEvent("assist_first_pcm_send_failed",
                    "source=" + source + " reason=" + t.getClass().getSimpleName());
        }
    }
}
