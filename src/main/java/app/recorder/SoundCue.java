/*
 * The watch's UI sound cues: the bezel tick of the category dial, the tock of a key press and the
 * cassette latch that closes a saved take. Each names its cached WAV file, the shortest interval
 * between two plays, its volume and whether each play gets a slightly random pitch.
 */
package app.recorder;

import kotlin.enums.EnumEntries;

import app.work.storage.OffsetKt;

public enum SoundCue {
    BEZEL_TICK("bezel_tick.wav", 45L, 0.35f, true),
    KEY_TOCK("key_tock.wav", 80L, 0.55f, true),
    CASSETTE_LATCH("cassette_latch.wav", 400L, 0.7f, false);

    public static final EnumEntries<SoundCue> ALL = OffsetKt.enumEntries(values());

    public final String fileName;
    public final long minIntervalMs;
    public final float volume;
    public final boolean pitched;

    SoundCue(String fileName, long minIntervalMs, float volume, boolean pitched) {
        this.fileName = fileName;
        this.minIntervalMs = minIntervalMs;
        this.volume = volume;
        this.pitched = pitched;
    }
}
