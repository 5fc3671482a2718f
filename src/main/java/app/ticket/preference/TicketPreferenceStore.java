package app.ticket.preference;

import app.log.TicketDepartment;
import app.ticket.model.TicketFilter;
import app.log.TicketSortOrder;

import gl.d;

/**
 * Every call takes the continuation last and returns Object, so callers cast getter results to the
 * expected type.
 */
public interface TicketPreferenceStore {
    public Object getSelectedTicketSortOrder(d continuation);

    public Object getSelectedTicketDepartment(d continuation);

    public Object getSelectedTicketFilter(d continuation);

    public Object getDefaultWorkspaceId(d continuation);

    public Object getDefaultCategoryId(d continuation);

    public Object saveSelectedTicketSortOrder(TicketSortOrder ticketSortOrder, d continuation);

    public Object saveSelectedTicketDepartment(TicketDepartment ticketDepartment, d continuation);

    public Object saveSelectedTicketFilter(TicketFilter ticketFilter, d continuation);
}
