/*
 * Where a queued recording stands in its upload to the phone: waiting, being sent, or failed and
 * waiting for its retry time. ENTRIES lists the states in declaration order.
 */
package app.reminder;

import kotlin.enums.EnumEntries;

import app.work.storage.OffsetKt;

public enum SyncState {
    PENDING,
    SYNCING,
    FAILED_RETRY;

    public static final EnumEntries<SyncState> ENTRIES = OffsetKt.enumEntries(values());
}
