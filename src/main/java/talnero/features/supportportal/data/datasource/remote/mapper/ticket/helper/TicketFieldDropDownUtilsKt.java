/*
 * Keeps two private string keys, customer_display_name and status_id, which only this class can
 * see.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper;

public final class TicketFieldDropDownUtilsKt {
    private static final String NAME = "customer_display_name";
    private static final String STATUS_ID = "status_id";
}
