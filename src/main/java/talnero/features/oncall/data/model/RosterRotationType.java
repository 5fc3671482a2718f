/*
 * Rotation kinds DAILY, WEEKLY, MONTHLY and CUSTOM, plus UNKNOWN last at ordinal 4; getEntries
 * returns all five in declared order.
 */
package talnero.features.oncall.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RosterRotationType {
    DAILY,
    WEEKLY,
    MONTHLY,
    CUSTOM,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
