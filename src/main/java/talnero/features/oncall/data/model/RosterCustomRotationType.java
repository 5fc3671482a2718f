/*
 * Time units for a custom rotation from HOURS to MONTHS, with UNKNOWN as the fifth and last
 * constant at ordinal 4.
 */
package talnero.features.oncall.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RosterCustomRotationType {
    HOURS,
    DAYS,
    WEEKS,
    MONTHS,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
