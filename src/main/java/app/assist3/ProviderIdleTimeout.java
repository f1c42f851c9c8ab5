/*
 * The voice provider's idle timeout, posted when a session ends: if no newer session ended since
 * (same token), the provider engine is released.
 */
package app.assist3;

import com.qualelin.shannian.VoiceInputProviderService;

public final class ProviderIdleTimeout implements Runnable {
    public final int token;
    public final VoiceInputProviderService service;

    public ProviderIdleTimeout(int token, VoiceInputProviderService service) {
        this.token = token;
        this.service = service;
    }

    @Override
    public void run() {
        if (service.timeoutToken == token && !service.listening) {
            service.releaseEngine("idle_timeout");
        }
    }
}
