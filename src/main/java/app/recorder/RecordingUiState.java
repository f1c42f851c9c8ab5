/*
 * Immutable snapshot of the recorder screen: whether recording is running, the sync state, the
 * elapsed time, the current VU meter reading and optional saved and error messages. New states
 * come from copy$default, which builds an instance from a source and a bit mask that says which
 * fields keep their old values. equals and hashCode cover all six fields, so snapshots that have
 * not changed compare equal.
 */
package app.recorder;

import common.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.qualelin.shannian.wear.model.RecordingSyncState;

public final class RecordingUiState {
    public final String errorMessage;
    public final long elapsedMs;
    public final boolean isRecording;
    public final String lastSavedMessage;
    public final RecordingSyncState syncState;
    public final VuMeterReading vuReading;

    public RecordingUiState(boolean isRecording, RecordingSyncState syncState, long elapsedMs, VuMeterReading vuReading, String lastSavedMessage, String errorMessage) {
        this.isRecording = isRecording;
        this.syncState = syncState;
        this.elapsedMs = elapsedMs;
        this.vuReading = vuReading;
        this.lastSavedMessage = lastSavedMessage;
        this.errorMessage = errorMessage;
    }

    /**
     * Bit 2 keeps syncState, 4 keeps elapsedMs, 8 keeps vuReading, 16 keeps lastSavedMessage and
     * 32 keeps errorMessage from source; a clear bit takes the argument instead. Example: mask 58
     * (2+8+16+32) replaces only elapsedMs.
     */
    public static RecordingUiState copy$default(RecordingUiState source, RecordingSyncState syncState, long elapsedMs, VuMeterReading vuReading, String lastSavedMessage, int mask) {
        // isRecording has no mask bit and is always copied from source.
        boolean isRecording = source.isRecording;
        if ((mask & 2) != 0) {
            syncState = source.syncState;
        }
        RecordingSyncState newSyncState = syncState;
        if ((mask & 4) != 0) {
            elapsedMs = source.elapsedMs;
        }
        long newElapsedMs = elapsedMs;
        if ((mask & 8) != 0) {
            vuReading = source.vuReading;
        }
        VuMeterReading newVuReading = vuReading;
        if ((mask & 16) != 0) {
            lastSavedMessage = source.lastSavedMessage;
        }
        String newLastSavedMessage = lastSavedMessage;
        // There is no errorMessage argument, so without bit 32 the copy gets null, and any update
        // that omits 32 clears the error.
        String newErrorMessage = (mask & 32) != 0 ? source.errorMessage : null;
        // Dereferences source so that a null source fails here. vuReading is then checked for
        // null, because hashCode calls its hashCode without a guard.
        source.getClass();
        Intrinsics.checkNotNullParameter(newVuReading, "vuReading");
        return new RecordingUiState(isRecording, newSyncState, newElapsedMs, newVuReading, newLastSavedMessage, newErrorMessage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingUiState)) {
            return false;
        }
        RecordingUiState other = (RecordingUiState) obj;
        if (this.isRecording != other.isRecording) {
            return false;
        }
        // syncState is compared by reference, elapsedMs by value and vuReading through areEqual.
        if (this.syncState != other.syncState || this.elapsedMs != other.elapsedMs || !Intrinsics.areEqual(this.vuReading, other.vuReading)) {
            return false;
        }
        String saved = this.lastSavedMessage;
        String otherSaved = other.lastSavedMessage;
        // A null message equals only another null.
        if (saved != null ? !saved.equals(otherSaved) : otherSaved != null) {
            return false;
        }
        String error = this.errorMessage;
        String otherError = other.errorMessage;
        return error != null ? error.equals(otherError) : otherError == null;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in field order, where a null syncState or a null message adds 0.
        int result = Boolean.hashCode(this.isRecording) * 31;
        RecordingSyncState recordingSyncState = this.syncState;
        int withReading = (this.vuReading.hashCode() + HashUtil.hashLong(this.elapsedMs, (result + (recordingSyncState == null ? 0 : recordingSyncState.hashCode())) * 31, 31)) * 31;
        String saved = this.lastSavedMessage;
        int withSaved = (withReading + (saved == null ? 0 : saved.hashCode())) * 31;
        String error = this.errorMessage;
        return withSaved + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RecordingUiState(isRecording=" + this.isRecording + ", syncState=" + this.syncState + ", elapsedMs=" + this.elapsedMs + ", vuReading=" + this.vuReading + ", lastSavedMessage=" + this.lastSavedMessage + ", errorMessage=" + this.errorMessage + ")";
    }

    /**
     * The starting state: not recording, zero elapsed time and a resting meter reading. Mask bits
     * 2, 16 and 32 replace syncState, lastSavedMessage and errorMessage with null.
     */
    public RecordingUiState(RecordingSyncState syncState, String lastSavedMessage, String errorMessage, int mask) {
        this(false, (mask & 2) != 0 ? null : syncState, 0L, new VuMeterReading(), (mask & 16) != 0 ? null : lastSavedMessage, (mask & 32) != 0 ? null : errorMessage);
    }
}
