/*
 * Applies voice provider settings to the service's fields and logs them.
 */
package app.assist3;

import com.qualelin.shannian.VoiceInputProviderService;

/** 应用语音提供器配置（采样率/静音/语言）。
 * <p>
 * sampleRate/silenceMs 为 {@code <=0} 时保持当前值不变；language 必写。
 */
public final class ConfigureVoiceTask implements Runnable {

    public final int sampleRate;
    public final VoiceInputProviderService service;
    public final long silenceMs;
    public final String language;

    public ConfigureVoiceTask(int sampleRate, VoiceInputProviderService service, long silenceMs, String language) {
        this.sampleRate = sampleRate;
        this.service = service;
        this.silenceMs = silenceMs;
        this.language = language;
    }

    @Override
    public void run() {
        // Example: rate 0 and silence 800 keep the old rate and set silence to 800, while language
        // is overwritten every time, even with null.
        if (sampleRate > 0) service.sampleRate = sampleRate;
        if (silenceMs > 0) service.silenceMs = silenceMs;
        service.language = language;
        // Logs the requested values, so a 0 printed here means "unchanged", not a rate of zero.
        System.out.println("🎙️ [ShengwujiVoiceProvider] configure rate=" + sampleRate + " silence=" + silenceMs + " lang=" + language);
    }
}
