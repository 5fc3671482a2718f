/*
 * Account-bound contract through which a presenter drives the ticket list screen. It covers
 * loading and paging items, views, workspaces, quick filters, filters and sort order. It also
 * covers search and suggestions, selection mode with bulk actions and their results, and opening
 * create-ticket or LantaRix. Sort, filter and view choices each pair a call that offers options
 * with one that records what was picked.
 */
package app.ticket.detail;

import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import java.util.List;
import java.util.Map;

import account.Option;
import app.args.UserItem;
import app.presenter.AccountView;
import lantarix.LantaRixArgs;
import ticket.content.TicketUtils;
import ticket.viewmodel.CustomTicketListItem;
import ticket.viewmodel.ViewSettingItem;
import ticketlist.TicketListState;

public interface TicketListScreenView extends AccountView {
  void showFilterProgress();

  void hideFilterProgress();

  /**
   * This records the chosen sort field, while showSortOptions passes the current field and
   * direction along with the options.
   */
  void setSortOrderBy(TicketSortOrderBy ticketSortOrderBy);

  void showBulkActionProgress();

  void showSortOptions(List options, TicketSortOrderBy ticketSortOrderBy, TicketSortOrderType ticketSortOrderType);

  void showTitle(String title);

  void showEmptyView();

  void updateTicket(int position, CustomTicketListItem customTicketListItem);

  void showFilterOptions(String title, List options, int selectedPosition);

  /**
   * Selection mode goes with clearSelection, showSelectionCount, showSelectedTickets and
   * showBulkActions, which show the count of selected tickets and the actions for them.
   */
  void setSelectionMode(boolean enabled);

  void hideBulkActionProgress();

  void showMessage(String message);

  /**
   * Every value the create form needs arrives in one call. workspaceId is a boxed Long and may be
   * null.
   */
  void openCreateTicket(String title, Portal portal, UserItem userItem, String description, List fields, TicketType ticketType, List values, String source, boolean isChild, String parentId, List attachments, Long workspaceId);

  void showViews(List views, Option option, String title);

  void hideEmptyView();

  void showWorkspaces(List workspaces, Option option);

  /**
   * The result message is shown together with the BulkAction that produced it and a Map of values.
   */
  void showBulkActionResult(String message, TicketUtils.BulkAction bulkAction, Map values);

  void removeItem(int position);

  void clearSelection();

  void showSearchResults(List results);

  void setSearchVisible(boolean visible, String query);

  void removeTickets(List tickets);

  void scrollToTop();

  void showSelectionCount(String title, int count, int total, List items);

  void showSortSelection(String title, List options, int selectedPosition);

  void applyState(TicketListState ticketListState);

  void showProgress();

  void resetList();

  void showSelectedTickets(List tickets);

  void setFilters(Map filters);

  void hideProgress();

  void showQuickFilters(List filters);

  /**
   * The refresh flag decides whether choosing the view also reloads the list. setSelectedWorkspace
   * works the same way.
   */
  void setSelectedView(Option option, boolean refresh);

  void showErrorView();

  void showError(String message);

  void clearItems();

  void showBulkActions(List actions, int count);

  void addItems(List items);

  void setRefreshing(boolean refreshing);

  void applyViewSetting(ViewSettingItem viewSettingItem);

  void setSelectedWorkspace(Option option, boolean refresh);

  void showSearchQuery(String query);

  void openLantaRix(LantaRixArgs lantaRixArgs);

  void setFilterApplied(boolean applied);

  void openFilters();

  void showLoadMore();

  void setSortVisible(boolean visible);

  void setFieldLabels(Map labels);

  void showViewOptions(String title, int selectedPosition, List options);

  void hideLoadMore();

  void showAssignees(List assignees);

  void close();

  void setSortLabels(Map labels);

  void updateItem(int position);

  void showSuggestions(List suggestions);
}
