// Stand-in for the record plugin's MuxerContainer under the name app.muxer.MuxerWriter: samples wait until the track exists, then go to the MediaMuxer.
package app.muxer;

import android.media.MediaMuxer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class MuxerWriter {
    public final MediaMuxer muxer;
    public final List<MuxerSample> pendingSamples = new ArrayList<>();
    public volatile boolean released;
    public int trackIndex = -1;
    public Semaphore finishSignal;

    public MuxerWriter(MediaMuxer muxer) {
        this.muxer = muxer;
    }

    public void flushPending() {
        for (MuxerSample sample : pendingSamples) {
            muxer.writeSampleData(trackIndex, sample.data, sample.info);
        }
        pendingSamples.clear();
        Semaphore finish = finishSignal;
        if (finish != null) {
            finishSignal = null;
            finish.release();
        }
    }
}
