/*
 * Merged one-argument sinks, chosen by kind. Kind 5 takes the first-PCM payload that
 * AssistController.sendPcmEvent built and sends it to Dart on the main thread (FirstPcmSender).
 */
package app.messaging;

import java.util.Map;

import app.assist3.AssistController;
import app.assist3.FirstPcmSender;

public final class CollectionUtils {
    public final int kind;

    public CollectionUtils(int kind) {
        this.kind = kind;
    }

    public void deliver(Object value) {
        switch (this.kind) {
            default:
                Map payload = (Map) value;
                Object elapsed = payload.get("elapsedMs");
                AssistController.mainHandler.post(new FirstPcmSender(payload, (String) payload.get("source"),
                        elapsed instanceof Number ? ((Number) elapsed).longValue() : 0L));
        }
    }
}
