// Stand-in for the record plugin's MediaCodec.Callback under the name app.audio.CodecCallback: a codec error ends the encoder.
package app.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;

public class CodecCallback extends MediaCodec.Callback {
    private final AudioEncoder encoder;

    public CodecCallback(AudioEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        encoder.onError(e);
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }
}
