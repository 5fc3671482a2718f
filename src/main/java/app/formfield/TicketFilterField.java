/*
 * Maps each ticket filter field to the string key returned by getNameString; getEntries gives the
 * constants as Kotlin EnumEntries built once at class load.
 */
package app.formfield;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketFilterField {
    WORKSPACE("workspace_id"),
    AGENT("responder_id"),
    REQUESTER("requester_id"),
    /**
     * DEPARTMENT and DEPARTMENT_ID are separate constants with different keys,
     * "department_id_value" and "department_id", so choose by the key the caller needs.
     */
    DEPARTMENT("department_id_value"),
    DEPARTMENT_ID("department_id"),
    GROUP("group_id"),
    CREATED_AT("created_at"),
    DUE_BY("due_by"),
    FR_DUE_BY("fr_due_by"),
    STATUS("status"),
    PRIORITY("priority"),
    URGENCY("urgency"),
    IMPACT("impact"),
    TICKET_TYPE("ticket_type"),
    SOURCE("source"),
    /**
     * TAG carries a dotted key, unlike TAGS below it, which carries plain "tags".
     */
    TAG("helpdesk_tags.name"),
    PLANNED_START_DATE("planned_start_date"),
    PLANNED_END_DATE("planned_end_date"),
    TAGS("tags"),
    CATEGORY("category"),
    SUB_CATEGORY("sub_category"),
    ITEM_CATEGORY("item_category");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String nameString;

    TicketFilterField(String str) {
        this.nameString = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getNameString() {
        return this.nameString;
    }
}
