/*
 * Seven execution states, each tied to a numeric string id read through getStatusId. ENTRIES holds
 * the constants once for getEntries.
 */
package ticket.content;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ExecutionStatus {
    STARTED("1"),
    ACKNOWLEDGED("2"),
    RESOLVED("4"),
    ESCALATED("6"),
    FAILED("12"),
    COMPLETED("14"),
    STOPPED("15");
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The ids skip values, for example going from 6 to 12, so they cannot be derived from
     * ordinal().
     */
    private final String statusId;

    ExecutionStatus(String str) {
        this.statusId = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getStatusId() {
        return this.statusId;
    }
}
