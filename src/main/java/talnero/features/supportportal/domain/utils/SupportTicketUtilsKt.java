/*
 * Holds the form field name "status" as a private string constant.
 */
package talnero.features.supportportal.domain.utils;

public final class SupportTicketUtilsKt {
    private static final String TICKET_FORM_STATUS_FIELD_NAME = "status";
}
