/*
 * Mutable holder for one capture: start time, tag and chunk list are set once, while count,
 * duration and the finished flag change later without synchronization.
 */
package app.assist3;

import java.util.ArrayList;

public final class CaptureSession {

    public final long startedAtMs;
    public final ArrayList chunks;
    public final String tag;
    public int count;
    public long durationMs;
    public boolean finished;

    public CaptureSession(long startedAtMs, long durationMs, String tag) {
        this.startedAtMs = startedAtMs;
        this.tag = tag;
        this.durationMs = durationMs;
        // 16 is only the initial capacity; the list grows past it.
        this.chunks = new ArrayList(16);
    }
}
