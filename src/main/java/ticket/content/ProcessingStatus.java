package ticket.content;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

public enum ProcessingStatus {
    /**
     * The stored label is the exact string returned by getActionStatus.
     */
    PROCESSED("Processed");
    
    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final SnapshotList ENTRIES = EnumEntriesFactory.fromValues(values());
    private final String actionStatus;

    ProcessingStatus(String str) {
        this.actionStatus = str;
    }

    public static SnapshotList getEntries() {
        return ENTRIES;
    }

    public final String getActionStatus() {
        return this.actionStatus;
    }
}
