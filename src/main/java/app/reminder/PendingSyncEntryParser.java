/*
 * Rebuilds a PendingSyncEntry from the JSON object that PendingSyncEntry.toJson writes. A missing
 * envelope or audioFilePath throws JSONException. Absent or unknown state names fall back to
 * defaults, negative counters are clamped to zero, and an empty error becomes null.
 */
package app.reminder;

import com.qualelin.shannian.wear.model.RecordingSyncState;
import com.qualelin.shannian.wear.model.WatchAudioEnvelope;

import I2.a_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PendingSyncEntryParser {

    public static final PendingSyncEntry parse(JSONObject object) throws JSONException {
        Object matchedLifecycle;
        Object matchedState;
        JSONObject envelopeJson = object.getJSONObject("envelope");
        // Names are compared exactly, case included, against SyncState.name(), so a lower-case
        // "pending" matches nothing and ends up as PENDING below.
        String stateName = object.optString("state", SyncState.PENDING.name());
        a_2 stateIterator = new a_2(1, SyncState.ENTRIES);
        while (true) {
            matchedLifecycle = null;
            if (!stateIterator.hasNext()) {
                matchedState = null;
                break;
            }
            matchedState = stateIterator.next();
            if (Intrinsics.areEqual(((SyncState) matchedState).name(), stateName)) {
                break;
            }
        }
        SyncState syncState = (SyncState) matchedState;
        if (syncState == null) {
            syncState = SyncState.PENDING;
        }
        // The same lookup is done for the lifecycle: an absent or unknown name becomes
        // SAVED_PENDING_SYNC.
        String lifecycleName = object.optString("lifecycleState", RecordingSyncState.SAVED_PENDING_SYNC.name());
        Iterator it = RecordingSyncState.getEntries().iterator();
        Object lifecycle = null;
        while (true) {
            if (it.hasNext()) {
                Object candidate = it.next();
                if (Intrinsics.areEqual(((RecordingSyncState) candidate).name(), lifecycleName)) {
                    matchedLifecycle = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        RecordingSyncState recordingSyncState = (RecordingSyncState) matchedLifecycle;
        if (recordingSyncState != null) {
            lifecycle = recordingSyncState;
        } else {
            lifecycle = RecordingSyncState.SAVED_PENDING_SYNC;
        }
        WatchAudioEnvelope.Companion companion = WatchAudioEnvelope.Companion;
        // The nested object is turned back into text because WatchAudioEnvelope is built from a
        // JSON string; this mirrors toJson, which parses toJsonString's output into an object.
        String envelopeString = envelopeJson.toString();
        Intrinsics.checkNotNullExpressionValue(envelopeString, "toString(...)");
        WatchAudioEnvelope fromJsonString = companion.fromJsonString(envelopeString);
        String audioFilePath = object.getString("audioFilePath");
        Intrinsics.checkNotNullExpressionValue(audioFilePath, "getString(...)");
        int optInt = object.optInt("retryCount", 0);
        // Negative stored values are clamped, so a retryCount of -3 becomes 0, and a negative
        // nextRetryAtMs likewise becomes 0.
        int retryCount = optInt < 0 ? 0 : optInt;
        long optLong = object.optLong("nextRetryAtMs", 0L);
        long nextRetryAtMs = optLong < 0 ? 0L : optLong;
        String optString = object.optString("lastError", "");
        // A missing key yields the empty default, so absent and empty errors both map to null,
        // matching toJson, which omits a null lastError.
        if (optString.length() == 0) {
            optString = null;
        }
        return new PendingSyncEntry(fromJsonString, audioFilePath, syncState, (RecordingSyncState) lifecycle, retryCount, nextRetryAtMs, optString);
    }
}
