/*
 * Single processing state whose label, "Processed", is returned by getActionStatus. ENTRIES
 * exposes the one constant through getEntries.
 */
package ticket.content;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ProcessingStatus {
    PROCESSED("Processed");
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String actionStatus;

    ProcessingStatus(String str) {
        this.actionStatus = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getActionStatus() {
        return this.actionStatus;
    }
}
