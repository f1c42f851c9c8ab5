/*
 * The watch chassis finishes the screen and tile are drawn in; key is the value stored under
 * chassis_finish in the watch preferences. ENTRIES lists the finishes in declaration order.
 */
package app.reminder;

import kotlin.enums.EnumEntries;

import app.work.storage.OffsetKt;

public enum SelectionState {
    CHAMPAGNE_ALUMINUM("champagne_aluminum"),
    DARK_TITANIUM_BRONZE("dark_titanium_bronze");

    public static final EnumEntries<SelectionState> ENTRIES = OffsetKt.enumEntries(values());

    public final String key;

    SelectionState(String key) {
        this.key = key;
    }
}
