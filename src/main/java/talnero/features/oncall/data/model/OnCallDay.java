/*
 * The seven weekdays starting on Sunday, so ordinals run from 0 for SUN to 6 for SAT, the order
 * getEntries also returns.
 */
package talnero.features.oncall.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnCallDay {
    SUN,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
