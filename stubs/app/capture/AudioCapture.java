// Stand-in for the record plugin's RecordThread under the name app.capture.AudioCapture: its config, encoder factory, pause/resume state, listener and release.
package app.capture;

import app.audio.AudioReader;
import app.audio.RecordState;
import app.muxer.AudioEncoder;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import pairs.KeyValue;

public abstract class AudioCapture {
    /** Makes the encoder and its media format for a recording. */
    public interface EncoderFactory {
        KeyValue create(Object config, AudioCapture capture) throws Exception;
    }

    /** Where state changes go. */
    public interface StateSink {
        void update(RecordState state);
    }

    /** The recording's listener. */
    public static class Listener {
        public StateSink stateSink;

        public void onError(Exception e) {
        }
    }

    public Object config;
    public volatile AudioReader activeReader;
    public volatile Object pauseState;
    public final AtomicBoolean paused = new AtomicBoolean();
    public final Semaphore resumeSignal = new Semaphore(0);
    public Listener listener = new Listener();

    public abstract EncoderFactory encoderFactory();

    public abstract void onStarted();

    public abstract boolean isRunning();

    public abstract void release(AudioReader reader, AudioEncoder encoder);
}
