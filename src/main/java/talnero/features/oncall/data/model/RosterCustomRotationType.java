package talnero.features.oncall.data.model;

import app.list2.EnumEntries;
import app.list2.EnumEntriesKt;

public enum RosterCustomRotationType {
    HOURS,
    DAYS,
    WEEKS,
    MONTHS,
    /**
     * UNKNOWN is declared last, so adding a unit above it shifts its ordinal.
     */
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
