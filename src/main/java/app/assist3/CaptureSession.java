/*
 * Mutable holder for one capture: id, tag and chunk list are set once, while the start time (moved
 * earlier when the finished trace holds an earlier mark), count and the finished flag change later
 * without synchronization.
 */
package app.assist3;

import java.util.ArrayList;

public final class CaptureSession {

    public final long id;
    public final ArrayList chunks;
    public final String tag;
    public int count;
    public long startedAtMs;
    public boolean finished;

    public CaptureSession(long id, long startedAtMs, String tag) {
        this.id = id;
        this.tag = tag;
        this.startedAtMs = startedAtMs;
        // 16 is only the initial capacity; the list grows past it.
        this.chunks = new ArrayList(16);
    }
}
