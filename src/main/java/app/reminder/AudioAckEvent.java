/*
 * Holds one acknowledgement as an immutable value: the sync UUID it refers to and a millisecond
 * time, with equality, hashing and text form built from both fields.
 */
package app.reminder;

import kotlin.jvm.internal.Intrinsics;

public final class AudioAckEvent {

    public final String syncUuid;
    public final long ackedAtMs;

    public AudioAckEvent(String syncUuid, long ackedAtMs) {
        Intrinsics.checkNotNullParameter(syncUuid, "syncUuid");
        this.syncUuid = syncUuid;
        this.ackedAtMs = ackedAtMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioAckEvent)) {
            return false;
        }
        AudioAckEvent audioAckEvent = (AudioAckEvent) obj;
        if (!Intrinsics.areEqual(this.syncUuid, audioAckEvent.syncUuid)) {
            return false;
        }
        return this.ackedAtMs == audioAckEvent.ackedAtMs;
    }

    @Override
    public final int hashCode() {
        // Adds the hash of ackedAtMs to syncUuid's hash times 31, so events that are equal in both
        // fields always hash alike.
        return Long.hashCode(this.ackedAtMs) + (this.syncUuid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AudioAckEvent(syncUuid=" + this.syncUuid + ", ackedAtMs=" + this.ackedAtMs + ')';
    }
}
