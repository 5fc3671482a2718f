/*
 * Two action codes, each holding the string id that getActionId returns. ENTRIES caches values()
 * once as Kotlin EnumEntries for getEntries.
 */
package ticket.content;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ActionId {
    ACKNOWLEDGE("2"),
    ESCALATE("6");
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String actionId;

    ActionId(String str) {
        this.actionId = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getActionId() {
        return this.actionId;
    }
}
