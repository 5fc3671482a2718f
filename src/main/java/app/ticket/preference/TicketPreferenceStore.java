package app.ticket.preference;

import app.log.TicketDepartment;
import app.ticket.model.TicketFilter;
import app.log.TicketSortOrder;

import kotlin.coroutines.Continuation;

/**
 * Every call takes the continuation last and returns Object, so callers cast getter results to the
 * expected type.
 */
public interface TicketPreferenceStore {
    public Object getSelectedTicketSortOrder(Continuation continuation);

    public Object getSelectedTicketDepartment(Continuation continuation);

    public Object getSelectedTicketFilter(Continuation continuation);

    public Object getDefaultWorkspaceId(Continuation continuation);

    public Object getDefaultCategoryId(Continuation continuation);

    public Object saveSelectedTicketSortOrder(TicketSortOrder ticketSortOrder, Continuation continuation);

    public Object saveSelectedTicketDepartment(TicketDepartment ticketDepartment, Continuation continuation);

    public Object saveSelectedTicketFilter(TicketFilter ticketFilter, Continuation continuation);
}
