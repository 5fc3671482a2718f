package ticket.content;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

public enum ActionId {
    /**
     * These codes match the ids of ACKNOWLEDGED and ESCALATED in ExecutionStatus.
     */
    ACKNOWLEDGE("2"),
    ESCALATE("6");
    
    /**
     * Built once at class load from values(), so entries follow declaration order.
     */
    private static final SnapshotList ENTRIES = EnumEntriesFactory.fromValues(values());
    private final String actionId;

    ActionId(String str) {
        this.actionId = str;
    }

    public static SnapshotList getEntries() {
        return ENTRIES;
    }

    public final String getActionId() {
        return this.actionId;
    }
}
