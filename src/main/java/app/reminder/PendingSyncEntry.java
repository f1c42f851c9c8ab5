/*
 * Holds a recording's sync record as an immutable value: its audio envelope, file path, sync
 * state, recording lifecycle state and retry bookkeeping. Changes are made through copy, which
 * derives a new entry from an existing one. Entries are saved with toJson and loaded again by
 * PendingSyncEntryParser.parse. Equality and hashing cover all seven fields.
 */
package app.reminder;

import com.qualelin.shannian.wear.model.RecordingSyncState;
import com.qualelin.shannian.wear.model.WatchAudioEnvelope;

import B.e_2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PendingSyncEntry {

    public final WatchAudioEnvelope envelope;
    public final String audioFilePath;
    public final SyncState state;
    public final RecordingSyncState lifecycleState;
    public final int retryCount;
    public final long nextRetryAtMs;
    public final String lastError;

    /**
     * Only envelope and lifecycleState go through checkNotNullParameter here; audioFilePath and syncState are
     * taken as given, but toJson later calls state.name(), so state must be non-null before
     * serializing.
     */
    public PendingSyncEntry(WatchAudioEnvelope envelope, String audioFilePath, SyncState syncState, RecordingSyncState recordingSyncState, int retryCount, long nextRetryAtMs, String lastError) {
        Intrinsics.checkNotNullParameter(envelope, "envelope");
        Intrinsics.checkNotNullParameter(recordingSyncState, "lifecycleState");
        this.envelope = envelope;
        this.audioFilePath = audioFilePath;
        this.state = syncState;
        this.lifecycleState = recordingSyncState;
        this.retryCount = retryCount;
        this.nextRetryAtMs = nextRetryAtMs;
        this.lastError = lastError;
    }

    /**
     * Starts a fresh entry: PENDING, no retries, a next retry time of 0 and no error.
     */
    public PendingSyncEntry(WatchAudioEnvelope envelope, String audioFilePath, RecordingSyncState recordingSyncState) {
        this(envelope, audioFilePath, SyncState.PENDING, recordingSyncState, 0, 0L, null);
    }

    // mask 中的位决定哪些字段沿用原条目的值（4: state, 16: retryCount, 32: nextRetryAtMs, 64: lastError）
    public static PendingSyncEntry copy(PendingSyncEntry entry, SyncState state,
                                        RecordingSyncState lifecycleState,
                                        int retryCount,
                                        long nextRetryAtMs,
                                        String lastError, int mask) {
        // envelope and audioFilePath always come from the old entry, and lifecycleState always
        // from the argument, because no mask bit covers them.
        WatchAudioEnvelope envelope = entry.envelope;
        String audioFilePath = entry.audioFilePath;
        // For example, mask 20 (4 | 16) keeps the old state and retryCount while nextRetryAtMs and
        // lastError come from the arguments; mask 0 takes all four from the arguments.
        if ((mask & 4) != 0) {
            state = entry.state;
        }
        SyncState syncState = state;
        if ((mask & 16) != 0) {
            retryCount = entry.retryCount;
        }
        if ((mask & 32) != 0) {
            nextRetryAtMs = entry.nextRetryAtMs;
        }
        if ((mask & 64) != 0) {
            lastError = entry.lastError;
        }
        // Unlike the primary constructor, copy also passes audioFilePath and state to checkNotNullParameter before
        // building the result.
        Intrinsics.checkNotNullParameter(envelope, "envelope");
        Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
        Intrinsics.checkNotNullParameter(syncState, "state");
        Intrinsics.checkNotNullParameter(lifecycleState, "lifecycleState");
        return new PendingSyncEntry(envelope, audioFilePath, syncState, lifecycleState, retryCount, nextRetryAtMs, lastError);
    }

    /**
     * Writes every field under the keys parse reads; the envelope is parsed from toJsonString into
     * a JSONObject, so it nests as an object rather than as a quoted string.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject envelopeJson = new JSONObject(this.envelope.toJsonString());
        jSONObject.put("envelope", envelopeJson);
        jSONObject.put("audioFilePath", this.audioFilePath);
        jSONObject.put("state", this.state.name());
        jSONObject.put("lifecycleState", this.lifecycleState.name());
        // retryCount and nextRetryAtMs are written unchanged even when negative; parse clamps such
        // values to 0 on load.
        jSONObject.put("retryCount", this.retryCount);
        jSONObject.put("nextRetryAtMs", this.nextRetryAtMs);
        // lastError is written only when non-null, and parse turns the missing key back into null,
        // so a null error survives the round trip.
        String str = this.lastError;
        if (str != null) {
            jSONObject.put("lastError", str);
        }
        return jSONObject;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingSyncEntry)) {
            return false;
        }
        PendingSyncEntry pendingSyncEntry = (PendingSyncEntry) obj;
        if (!Intrinsics.areEqual(this.envelope, pendingSyncEntry.envelope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioFilePath, pendingSyncEntry.audioFilePath)) {
            return false;
        }
        // The enum fields are compared by identity, which is exact for enum constants.
        if (this.state != pendingSyncEntry.state) {
            return false;
        }
        if (this.lifecycleState != pendingSyncEntry.lifecycleState) {
            return false;
        }
        if (this.retryCount != pendingSyncEntry.retryCount) {
            return false;
        }
        if (this.nextRetryAtMs != pendingSyncEntry.nextRetryAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastError, pendingSyncEntry.lastError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31; a null lastError
        // contributes 0, so equal entries always hash alike.
        int e = e_2.e(this.envelope.hashCode() * 31, 31, this.audioFilePath);
        int i = 0;
        int hashCode = (this.state.hashCode() + e) * 31;
        int g = e_2.g(this.nextRetryAtMs, e_2.c(this.retryCount, (this.lifecycleState.hashCode() + hashCode) * 31, 31), 31);
        String str = this.lastError;
        if (str != null) {
            i = str.hashCode();
        }
        return g + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PendingSyncEntry(envelope=");
        builder.append(this.envelope);
        builder.append(", audioFilePath=");
        builder.append(this.audioFilePath);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", lifecycleState=");
        builder.append(this.lifecycleState);
        builder.append(", retryCount=");
        builder.append(this.retryCount);
        builder.append(", nextRetryAtMs=");
        builder.append(this.nextRetryAtMs);
        builder.append(", lastError=");
        builder.append(this.lastError);
        builder.append(')');
        return builder.toString();
    }
}
