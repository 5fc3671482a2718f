/*
 * A singleton that holds ticket form and filter string keys, plus two fixed lists: the filter
 * field order and the custom field types. The lists are built in the static block and exposed
 * through getters on INSTANCE.
 */
package talnero.features.ticket.domain.helper.util;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.CollectionsKt;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class TicketConstants {
    /**
     * Static fields are set in text order, so INSTANCE exists before the static block fills the
     * lists. Code run from the constructor would see both lists as null.
     */
    public static final TicketConstants INSTANCE = new TicketConstants();
    /**
     * The literal String constants are compile-time constants and get copied into the classes that
     * use them. Changing a value therefore means recompiling those callers. The task, child ticket
     * and add time keys each have a matching VALUE label; the two resolved keys have none.
     */
    public static final String ADDITIONAL_ACTION_TASK_KEY = "check_ticket_incompleted_tasks";
    public static final String ADDITIONAL_ACTION_TASK_VALUE = "Tasks";
    public static final String ADDITIONAL_ACTION_CHILD_TICKET_CLOSED_KEY =
        "check_child_tickets_closed";
    public static final String ADDITIONAL_ACTION_CHILD_TICKET_VALUE = "Child Tickets";
    public static final String ADDITIONAL_ACTION_ADD_TIME_KEY = "check_ticket_time_tracker";
    public static final String ADDITIONAL_ACTION_ADD_TIME_VALUE = "Add Time";
    public static final String ADDITIONAL_ACTION_CHILD_TICKET_RESOLVED_KEY =
        "check_child_tickets_resolved";
    public static final String ADDITIONAL_ACTION_CHILD_TICKET_CLOSED_RESOLVED_KEY =
        "check_child_tickets_closed_or_resolved";
    /**
     * The status field name and the two status strings are kept as strings, not numbers, so any
     * compare against form values must use string equality.
     */
    public static final String TICKET_FORM_STATUS_FIELD_NAME = "status";
    public static final String TICKET_FORM_STATUS_FIELD_VALUE_FOR_RESOLVED = "4";
    public static final String TICKET_FORM_STATUS_FIELD_VALUE_FOR_CLOSED = "5";
    public static final String FORM_FIELD_TYPE_CREATED_AT = "created_at";
    public static final String FORM_FIELD_TYPE_REQUESTER = "requester_id";
    public static final String FORM_FIELD_TYPE_DUE_BY = "due_by";
    public static final String FORM_FIELD_TYPE_FR_DUE_BY = "fr_due_by";
    public static final String FORM_FIELD_TYPE_TAGS = "tags";
    /**
     * Condition keys and the from/to keys appear next to the date field keys above.
     */
    public static final String FORM_FIELD_CONDITION_IS_GREATER_THAN = "is_greater_than";
    public static final String FORM_FIELD_CONDITION_IN_THE_LAST = "in_the_last";
    public static final String FORM_FIELD_CONDITION_IN_THE_NEXT = "in_the_next";
    public static final String FORM_FIELD_DATE_FROM = "from";
    public static final String FORM_FIELD_DATE_TO = "to";
    public static final List<String> FILTER_FIELD_ORDER;
    private static final List<String> FILTER_CUSTOM_FIELDS_TYPES;
    public static final int $stable;

    private TicketConstants() {
    }

    /**
     * Returns the same list object each time, not a copy.
     */
    public final List<String> getFILTER_FIELD_ORDER() {
        return FILTER_FIELD_ORDER;
    }

    /**
     * The list field is private, but this public getter exposes it.
     */
    public final List<String> getFILTER_CUSTOM_FIELDS_TYPES() {
        return FILTER_CUSTOM_FIELDS_TYPES;
    }

    static {
        // Holds 19 field keys whose list position sets their order; created_at, due_by, fr_due_by,
        // status and tags match the FORM_FIELD_TYPE and status constants above.
        FILTER_FIELD_ORDER = CollectionsKt.listOf(new String[]{"workspace_id", "responder_id", "requester", "department_id", "group_id", "created_at", "planned_start_date", "planned_end_date", "created_by", "due_by", "fr_due_by", "status", "priority", "urgency", "impact", "type", "source", "tags", "category"});
        // Five custom field type keys.
        FILTER_CUSTOM_FIELDS_TYPES = CollectionsKt.listOf(new String[]{"custom_dropdown", "custom_checkbox", "custom_lookup", "custom_date", "nested_field"});
        $stable = 8;
    }
}
