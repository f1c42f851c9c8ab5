/*
 * Runnable posted for a voice provider service: modes 0 and 1 stop capture with argument true, and
 * any other mode ends an active stream.
 */
package app.assist3;

import com.qualelin.shannian.VoiceInputProviderService;

import channel.ChannelHandle;

public final class VoiceInputTask implements Runnable {

    public final int mode;
    public final VoiceInputProviderService service;

    public VoiceInputTask(int mode, VoiceInputProviderService service) {
        this.mode = mode;
        this.service = service;
    }

    /**
     * This form always uses mode 2, which takes the default branch.
     */
    public VoiceInputTask(VoiceInputProviderService service, VoiceInputBinder trigger) {
        this.mode = 2;
        this.service = service;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                service.stopCapture(true);
                break;
            case 1:
                service.stopCapture(true);
                break;
            default:
                // Nothing happens unless the service is streaming; with a null channel the stream
                // is left as is, because the local fallback runs only when the call throws.
                if (service.streaming) {
                    try {
                        ChannelHandle ch = service.channel;
                        if (ch != null) ch.invokeMethod("endStream", null, null);
                    } catch (Throwable t) {
                        String msg = t.getMessage();
                        System.out.println("⚠️ [ShengwujiVoiceProvider] endStream 通知 Dart 失败: " + msg);
                        service.endStreamLocally();
                    }
                }
                break;
        }
    }
}
