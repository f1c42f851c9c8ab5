/*
 * State shared by the sound cue player and the recorder (kind 9): when each cue last played, the
 * flag that silences cues while a take is recording, and the clock the rate limit counts with.
 */
package core;

import android.os.SystemClock;

import functions.Clock;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StateHolder {
    public final int kind;
    public final ConcurrentHashMap<Object, Long> timestamps = new ConcurrentHashMap<>();
    public final AtomicBoolean suppressed = new AtomicBoolean(false);
    public final Clock clock = SystemClock::elapsedRealtime;

    public StateHolder(int kind) {
        this.kind = kind;
    }
}
