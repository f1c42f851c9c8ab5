/*
 * Holds one feedback sound request made before its sample was loaded. It keeps the sound name, the
 * pitch and volume adjustments, the enqueue time in milliseconds and the generation the request
 * belongs to. Equality and hashing cover all five fields.
 */
package app.assist3;

import kotlin.jvm.internal.Intrinsics;

public final class PendingSound {
    /**
     * The load callback compares this with the current time and expires requests older than 220
     * ms.
     */
    public final long enqueuedMs;
    /**
     * A request whose generation no longer matches the player's is dropped instead of played.
     */
    public final long generation;
    public final String sound;
    public final double pitchOffset;
    public final double volumeScale;

    public PendingSound(String sound, double pitchOffset, double volumeScale, long enqueuedMs, long generation) {
        this.sound = sound;
        this.pitchOffset = pitchOffset;
        this.volumeScale = volumeScale;
        this.enqueuedMs = enqueuedMs;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingSound)) {
            return false;
        }
        PendingSound pendingSound = (PendingSound) obj;
        if (!Intrinsics.areEqual(this.sound, pendingSound.sound)) {
            return false;
        }
        // Double.compare makes NaN equal NaN and 0.0 differ from -0.0, which agrees with
        // Double.hashCode.
        if (Double.compare(this.pitchOffset, pendingSound.pitchOffset) != 0) {
            return false;
        }
        if (Double.compare(this.volumeScale, pendingSound.volumeScale) != 0) {
            return false;
        }
        if (this.enqueuedMs != pendingSound.enqueuedMs) {
            return false;
        }
        return this.generation == pendingSound.generation;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31; sound is dereferenced here, so it must not be
        // null.
        return Long.hashCode(this.generation) + ((Long.hashCode(this.enqueuedMs) + ((Double.hashCode(this.volumeScale) + ((Double.hashCode(this.pitchOffset) + (this.sound.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PendingSound(sound=" + this.sound + ", pitchOffset=" + this.pitchOffset + ", volumeScale=" + this.volumeScale + ", enqueuedMs=" + this.enqueuedMs + ", generation=" + this.generation + ")";
    }
}
