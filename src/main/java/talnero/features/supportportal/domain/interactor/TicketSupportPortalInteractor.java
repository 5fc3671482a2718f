package talnero.features.supportportal.domain.interactor;

import talnero.libraries.ticket.lib.data.model.TicketFilter;

import kotlin.coroutines.Continuation;

/**
 * Every method takes a Continuation last and returns a plain Object, so result types are not
 * checked at this boundary.
 */
public interface TicketSupportPortalInteractor {
  Object getTicketFiltersForRequester(Continuation $completion);

  Object getDepartmentFiltersForRequester(Continuation $completion);

  Object getSortListForRequester(Continuation $completion);

  Object saveSelectedFilter(TicketFilter filter, Continuation $completion);

  Object saveSelectedDepartmentFilter(TicketFilter filter, Continuation $completion);

  /**
   * The sort is saved as a String, unlike the two setters that take a TicketFilter.
   */
  Object saveSelectedSortFilter(String sort, Continuation $completion);

  Object getSelectedFilter(Continuation $completion);

  Object getSelectedDepartmentFilter(Continuation $completion);

  Object getSelectedSortFilter(Continuation $completion);
}
