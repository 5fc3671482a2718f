/*
 * Holds shared values for the ticket domain: filter id strings, ticket form field names, numeric
 * note source codes, a ticket URL template and an enum that links a ticket-to-change association
 * string to a ChangeStatus. The int codes are compile-time constants, so TicketDomainUtil can use
 * them directly as switch case labels.
 */
package com.talnero.helpdesk.domain.ticket.util;

import app.ticket.ChangeStatus;

import androidx.annotation.NonNull;

public class TicketDomainConstants {
    public static final int RECENTLY_USED_CANNED_RESPONSES_LIMIT = 5;

    /**
     * The template takes one %s argument: String.format(GET_TICKET_URL_PATH, "42") gives
     * "/helpdesk/tickets/42".
     */
    public static final String GET_TICKET_URL_PATH = "/helpdesk/tickets/%s";
    /**
     * The agent and requester variants carry different strings for the same kind of filter, such
     * as "all_tickets" versus "all", so they cannot be swapped for each other.
     */
    public static final String DEFAULT_FILTER_ID_FOR_AGENT = "new_and_my_open";
    public static final String DEFAULT_FILTER_ID_FOR_REQUESTER = "open_or_pending";
    public static final String FILTER_ID_FOR_ALL_TICKETS_AGENT = "all_tickets";
    public static final String FILTER_ID_FOR_ALL_TICKETS_REQUESTER = "all";
    public static final String TICKET_I_REQUESTED_FILTER_ID = "requested_by_me";
    public static final String UNASSIGNED_FILTER_ID = "new";
    public static final String ON_HOLD_FILTER_ID = "on_hold";
    public static final String DUE_TODAY_FILTER_ID = "due_today";
    public static final String OVERDUE_FILTER_ID = "overdue";
    public static final String OPEN_FILTER_ID = "open";
    public static final String DELETE_FILTER_ID = "deleted";
    public static final String MONITORED_BY_FILTER_ID = "monitored_by";
    public static final String SHARED_WITH_ME_FILTER_ID = "ticket_shared_with_me";
    public static final String ARCHIVED_FILTER_ID = "archived_tickets";
    public static final String SPAM_FILTER_ID = "spam";
    public static final String CAN_RESPOND_TO_FILTER_ID = "can_respond_to";
    /**
     * This default is the string "0", not a number, so it has to be compared as a string.
     */
    public static final String DEFAULT_DEPARTMENT_FILTER_ID_FOR_REQUESTER = "0";

    public static final String TICKET_FORM_FIELD_NAME_CC = "cc_emails";
    public static final String TICKET_FORM_FIELD_NAME_DESCRIPTION = "description_html";
    public static final String TICKET_FORM_FIELD_NAME_REQUESTER_EMAIL = "email";
    public static final String TICKET_FORM_FIELD_NAME_AGENT = "responder_id";
    public static final String TICKET_FORM_FIELD_NAME_REQUESTER_ID = "requester_id";

    /**
     * The codes are not contiguous (0, 2, 6, 7). getNoteSourceType maps each one to a
     * TicketNoteSource and maps any other code, such as 1, to NOTE.
     */
    public static final int TICKET_NOTE_SOURCE_TYPE_REPLY = 0;
    public static final int TICKET_NOTE_SOURCE_TYPE_NOTE = 2;
    public static final int TICKET_NOTE_SOURCE_TYPE_FORWARD = 6;
    public static final int TICKET_NOTE_SOURCE_TYPE_DOCUMENT = 7;

    /*
     * Route Paths
     * */
    public static final String TICKET_CREATE_HYBRID_VIEW_PATH = "/support/tickets/new";

    /**
     * Each constant carries the string returned by getTypeStr and maps to exactly one
     * ChangeStatus.
     */
    public enum AssociateTicketToChangeType {
        TICKET_INITIATING_THIS_CHANGE("change"),
        INCIDENT_CAUSED_BY_THIS_CHANGE("change_cause");

        /**
         * Set only once, by the constructor.
         */
        private String typeStr;

        AssociateTicketToChangeType(@NonNull String typeStr) {
            this.typeStr = typeStr;
        }

        // Getter to retrieve type string
        public String getTypeStr() {
            return typeStr;
        }

        // Method to retrieve change association type
        @NonNull
        public ChangeStatus toTicketAssociationType() {
            // The switch handles both current constants, so the result is INITIATED or CAUSED. A
            // constant added to the enum without a matching case here would return null.
            ChangeStatus source = null;
            switch (this) {
                case TICKET_INITIATING_THIS_CHANGE:
                    source = ChangeStatus.INITIATED;
                    break;
                case INCIDENT_CAUSED_BY_THIS_CHANGE:
                    source = ChangeStatus.CAUSED;
                    break;
            }
            return source;
        }
    }
}
