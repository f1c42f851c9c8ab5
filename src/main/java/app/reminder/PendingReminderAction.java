/*
 * Holds one reminder action as an immutable value: the action and its id, the sync UUID it belongs
 * to, when it happened, an optional target time, and retry bookkeeping. Equality, hashing and the
 * text form cover all eight fields.
 */
package app.reminder;

import B.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class PendingReminderAction {

    public final String actionId;
    public final String syncUuid;
    public final String action;
    public final long actionTimestampMs;
    /**
     * A boxed Long, so an action can have no target time; a null here contributes 0 to the hash.
     */
    public final Long targetEpochMs;
    public final int retryCount;
    public final long nextRetryAtMs;
    public final String lastError;

    /**
     * Only actionId, syncUuid and action are passed to checkNotNullParameter; targetEpochMs and lastError may be
     * null, and no range is enforced on retryCount or on either timestamp.
     */
    public PendingReminderAction(String actionId, String syncUuid, String action, long actionTimestampMs, Long targetEpochMs, int retryCount, long nextRetryAtMs, String lastError) {
        Intrinsics.checkNotNullParameter(actionId, "actionId");
        Intrinsics.checkNotNullParameter(syncUuid, "syncUuid");
        Intrinsics.checkNotNullParameter(action, "action");
        this.actionId = actionId;
        this.syncUuid = syncUuid;
        this.action = action;
        this.actionTimestampMs = actionTimestampMs;
        this.targetEpochMs = targetEpochMs;
        this.retryCount = retryCount;
        this.nextRetryAtMs = nextRetryAtMs;
        this.lastError = lastError;
    }

    /**
     * Compares every field, the strings and the Long through areEqual and the primitives with ==, and
     * returns false at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingReminderAction)) {
            return false;
        }
        PendingReminderAction pendingReminderAction = (PendingReminderAction) obj;
        if (!Intrinsics.areEqual(this.actionId, pendingReminderAction.actionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncUuid, pendingReminderAction.syncUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, pendingReminderAction.action)) {
            return false;
        }
        if (this.actionTimestampMs != pendingReminderAction.actionTimestampMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetEpochMs, pendingReminderAction.targetEpochMs)) {
            return false;
        }
        if (this.retryCount != pendingReminderAction.retryCount) {
            return false;
        }
        if (this.nextRetryAtMs != pendingReminderAction.nextRetryAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastError, pendingReminderAction.lastError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into the hash in declaration order with multiplier 31; a null
        // targetEpochMs or lastError adds 0, so objects that are equal in every field hash alike.
        int e = e_2.e(e_2.e(this.actionId.hashCode() * 31, 31, this.syncUuid), 31, this.action);
        int g = e_2.g(this.actionTimestampMs, e, 31);
        Long l = this.targetEpochMs;
        return e_2.g(this.nextRetryAtMs, e_2.c(this.retryCount, (g + (l == null ? 0 : l.hashCode())) * 31, 31), 31) + (this.lastError != null ? this.lastError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all eight fields in declaration order, including null values.
        StringBuilder builder = new StringBuilder("PendingReminderAction(actionId=");
        builder.append(this.actionId);
        builder.append(", syncUuid=");
        builder.append(this.syncUuid);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(", actionTimestampMs=");
        builder.append(this.actionTimestampMs);
        builder.append(", targetEpochMs=");
        builder.append(this.targetEpochMs);
        builder.append(", retryCount=");
        builder.append(this.retryCount);
        builder.append(", nextRetryAtMs=");
        builder.append(this.nextRetryAtMs);
        builder.append(", lastError=");
        return e_2.l(builder, this.lastError, ")");
    }
}
