// Stand-in for the record plugin's MediaCodec encoder thread under the name app.audio.AudioEncoder: its format, codec, output and error report.
package app.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;

public class AudioEncoder extends HandlerThread {
    /** Where encoded audio goes. */
    public interface Output {
        app.output.PcmSink openSink(int streamId) throws Exception;
    }

    /** The recording's configuration. */
    public static class Config {
        public int streamId;
    }

    public final MediaFormat format;
    public final String codecName;
    public final Output output;
    public final Config config;
    public float bytesPerMicrosecond;
    public MediaCodec codec;
    public app.output.PcmSink sink;
    public Exception error;

    public AudioEncoder(MediaFormat format, String codecName, Output output, Config config) {
        super("AudioEncoder");
        this.format = format;
        this.codecName = codecName;
        this.output = output;
        this.config = config;
    }

    public void onError(Exception e) {
        this.error = e;
        quitSafely();
    }
}
