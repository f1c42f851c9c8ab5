// Stand-in for the record plugin's PCM reader under the name app.audio.AudioReader: an AudioRecord for the format's rate and channels; read returns the next chunk.
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import java.util.Arrays;

public class AudioReader {
    public final AudioRecord audioRecord;
    private final byte[] buffer;

    public AudioReader(Object config, MediaFormat format) {
        int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int size = Math.max(AudioRecord.getMinBufferSize(rate, channels, AudioFormat.ENCODING_PCM_16BIT), 2048);
        this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channels, AudioFormat.ENCODING_PCM_16BIT, size * 2);
        this.buffer = new byte[size];
    }

    public byte[] read() {
        int n = audioRecord.read(buffer, 0, buffer.length);
        return n > 0 ? Arrays.copyOf(buffer, n) : new byte[0];
    }
}
