/*
 * Three roster tiers with ordinals 0 for PRIMARY, 1 for SECONDARY and 2 for TERTIARY; getEntries
 * lists them in that order.
 */
package talnero.features.oncall.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnCallRosterType {
    PRIMARY,
    SECONDARY,
    TERTIARY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
