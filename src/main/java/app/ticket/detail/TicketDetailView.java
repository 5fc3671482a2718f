package app.ticket.detail;

import java.util.List;

import kotlin.Pair;
import app.presenter.AccountView;
import ticket.viewmodel.TicketListItemViewModel;

/**
 * Ticket list contract. addTickets carries a cursor string alongside each page, and updateTicket
 * and removeTicket address rows by position.
 */
public interface TicketDetailView extends AccountView {
  void showProgress();

  void removeTicket(int position);

  void showMessage(String message);

  void showTitle(String title);

  void setActionsVisible(boolean visible, boolean enabled);

  void showTickets(List tickets);

  void setLoadMoreVisible(boolean visible);

  void onResult(Pair result);

  void updateTicket(int position, TicketListItemViewModel ticketListItemViewModel);

  void showError(String message);

  void hideProgress();

  void clearTickets();

  void showEmptyView();

  /**
   * A Fragment implementer satisfies this with its inherited isAdded().
   */
  boolean isAdded();

  void scrollToPosition(int position);

  void addTickets(List tickets, String cursor);

  void setRefreshing(boolean refreshing);

  void hideEmptyView();

  void close();

  void closeScreen();

  void showLoading();

  void hideLoading();

  void showDetail(ticket.viewmodel.TicketDetailViewModel ticketDetailViewModel);

  void hideConversationsLoader();

  void showRemainingConversations(List<ticket.viewmodel.TicketConversationViewModel> conversations, int remaining);

  void showAttachmentLoader();

  void hideAttachmentLoader();

  void showAttachmentStatus(String status);

  void openAttachment(String fileName, String url);

  void openDownloadedAttachment(long downloadId);

  void navigateToAgentPortal(String ticketId);

  /** The ticket's properties form (edit mode) with the ticket's form fields, as TicketDetailScreenView names it. */
  void openEditTicketDetails(talnero.features.ticket.data.model.detail.TicketDetailsAgent ticketDetailsAgent, List fields,
      app.args.UserItem userItem, String statusToBeUpdated, List additionalActions, Long workspaceId, boolean readOnly);

  /** The actions that the server allows on the ticket, as the menu shows them. */
  void onTicketDetailAction(ticket.viewmodel.TicketDetailAction ticketDetailAction);

  void showCloseConfirmation();

  void showMandatoryFieldsError();

  void showInfo(String message);

  /** A menu action changed the ticket: its message shows and the caller's list refreshes; a ticket gone for good closes the screen. */
  void onTicketUpdated(String message, boolean closeScreen);

  void showWatchers(String ticketId, List<app.args.UserItem> agents);

  void showMergeTickets(java.util.ArrayList tickets);

  void showAddTime(String ticketId);

  /** The move screen: the workspace, group and agent that the ticket moves to. */
  void showLantaRix(lantarix.LantaRixArgs args);

  /** The scenario automations, one of which runs on the ticket. */
  void showScenarios(cyratia.TicketCyraTiaArgs args);

  void showDueDates(List<ticket.viewmodel.TicketDueDateViewModel> dueDates);

  void shareTicket(String url, String subject);

  /** A public ticket's header: its id, and whether it is read only. */
  void showTicketHeader(String ticketId, boolean readOnly);

  /** A public link to a ticket that the user may work on: the ticket opens as any other. */
  void showTicketId(String ticketId);

  void showPortalName(String portalName);

  void showReplyScreen(app.ticket.common.TicketDraft draft);

  /** A conversation's actions, to choose one of. */
  void showConversationActions(ticket.viewmodel.TicketConversationViewModel conversation, List<account.Option> actions);

  void showConversationsLoader();

  /** A summary's actions, to choose one of. */
  void showSummaryActions(ticket.viewmodel.SummaryState.SummaryData summary, List<account.Option> actions);

  /** The summary editor, on the ticket's summary in the given mode. */
  void openSummaryEditor(ticket.summary.AddEditSummaryArgs args);

  /** The business rules' hiding of the description and of the attachments, in the shown detail. */
  void hideDescription(boolean hideDescription, boolean hideAttachments);

  void updateTicketDetail(ticket.viewmodel.TicketDetailViewModel ticketDetailViewModel);

  void refresh();

  /** The requester's properties form (edit mode), as TicketDetailScreenView names it. */
  void openEditTicket(com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse ticketDetailResponse, app.args.UserItem userItem,
      String statusToBeUpdated, List additionalActions, Long workspaceId);

  void openRequestedItem(assets.RequestedItemArgs requestedItemArgs);
}
