// Stand-in for the record plugin's muxer sample (encoded bytes and buffer info) under the name app.muxer.MuxerSample.
package app.muxer;

import android.media.MediaCodec;
import java.nio.ByteBuffer;

public class MuxerSample {
    public final ByteBuffer data;
    public final MediaCodec.BufferInfo info;

    public MuxerSample(ByteBuffer data, MediaCodec.BufferInfo info) {
        this.data = data;
        this.info = info;
    }
}
