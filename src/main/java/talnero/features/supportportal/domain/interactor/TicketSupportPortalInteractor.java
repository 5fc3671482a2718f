/*
 * Declares the requester's ticket list options: it reads the available ticket, department and sort
 * choices, and saves and reads back the selected filter, department filter and sort. Each method
 * follows the Kotlin suspend convention: it takes a Continuation and returns either the result or
 * a suspension marker, and the value arrives through the Continuation.
 */
package talnero.features.supportportal.domain.interactor;

import java.util.List;
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalDepartment;
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalSortBy;

import kotlin.Unit;

import talnero.libraries.ticket.lib.data.model.TicketFilter;

import kotlin.coroutines.Continuation;

public interface TicketSupportPortalInteractor {
  Object getTicketFiltersForRequester(Continuation<? super List<TicketFilter>> $completion);

  Object getDepartmentFiltersForRequester(Continuation<? super List<TicketSupportPortalDepartment>> $completion);

  Object getSortListForRequester(Continuation<? super List<TicketSupportPortalSortBy>> $completion);

  Object saveSelectedFilter(TicketFilter filter, Continuation<? super Unit> $completion);

  Object saveSelectedDepartmentFilter(TicketFilter filter, Continuation<? super Unit> $completion);

  /**
   * Unlike the two filter savers, which take a TicketFilter, the sort selection is saved and read
   * back as a plain String.
   */
  Object saveSelectedSortFilter(String sort, Continuation<? super Unit> $completion);

  Object getSelectedFilter(Continuation<? super TicketFilter> $completion);

  Object getSelectedDepartmentFilter(Continuation<? super TicketFilter> $completion);

  Object getSelectedSortFilter(Continuation<? super String> $completion);
}
