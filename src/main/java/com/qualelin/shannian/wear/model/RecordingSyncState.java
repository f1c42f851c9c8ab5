/*
 * Three recording states in declaration order; getEntries returns a list built once from values().
 */
package com.qualelin.shannian.wear.model;

import kotlin.enums.EnumEntries;

import app.work.storage.OffsetKt;

public enum RecordingSyncState {
    RECORDING,
    SAVED_PENDING_SYNC,
    ACKED_SYNCED;

    private static final EnumEntries<RecordingSyncState> $ENTRIES = OffsetKt.enumEntries(values());

    public static EnumEntries<RecordingSyncState> getEntries() {
        return $ENTRIES;
    }
}
