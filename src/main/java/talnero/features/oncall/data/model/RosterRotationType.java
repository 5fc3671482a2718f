package talnero.features.oncall.data.model;

import app.list2.EnumEntries;
import app.list2.EnumEntriesKt;

public enum RosterRotationType {
    DAILY,
    WEEKLY,
    MONTHLY,
    CUSTOM,
    /**
     * UNKNOWN is declared last, so inserting a constant above it shifts its ordinal.
     */
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
