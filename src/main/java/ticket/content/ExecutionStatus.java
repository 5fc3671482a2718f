package ticket.content;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

/**
 * Status ids are strings and not consecutive; unlisted ids such as "3" have no constant here.
 */
public enum ExecutionStatus {
    STARTED("1"),
    ACKNOWLEDGED("2"),
    RESOLVED("4"),
    ESCALATED("6"),
    FAILED("12"),
    COMPLETED("14"),
    STOPPED("15");
    
    /**
     * Captured once from values(), so entries keep declaration order.
     */
    private static final SnapshotList ENTRIES = EnumEntriesFactory.fromValues(values());
    private final String statusId;

    ExecutionStatus(String str) {
        this.statusId = str;
    }

    public static SnapshotList getEntries() {
        return ENTRIES;
    }

    public final String getStatusId() {
        return this.statusId;
    }
}
