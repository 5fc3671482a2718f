/*
 * Store for ticket list preferences. It reads the selected sort order, department and filter and
 * the default workspace and category ids, and saves the three selections. Each method has Kotlin's
 * suspending shape: the result arrives through the Continuation, and the returned Object is either
 * that result or the suspension marker.
 */
package app.ticket.preference;

import kotlin.Unit;

import app.log.TicketDepartment;
import app.log.TicketFilter2;
import app.log.TicketSortOrder;

import kotlin.coroutines.Continuation;

public interface TicketPreferenceStore {
    public Object getSelectedTicketSortOrder(Continuation<? super TicketSortOrder> continuation);

    public Object getSelectedTicketDepartment(Continuation<? super TicketDepartment> continuation);

    public Object getSelectedTicketFilter(Continuation<? super TicketFilter2> continuation);

    public Object getDefaultWorkspaceId(Continuation<? super Long> continuation);

    public Object getDefaultCategoryId(Continuation<? super Long> continuation);

    public Object saveSelectedTicketSortOrder(TicketSortOrder ticketSortOrder, Continuation<? super Unit> continuation);

    public Object saveSelectedTicketDepartment(TicketDepartment ticketDepartment, Continuation<? super Unit> continuation);

    public Object saveSelectedTicketFilter(TicketFilter2 ticketFilter, Continuation<? super Unit> continuation);
}
