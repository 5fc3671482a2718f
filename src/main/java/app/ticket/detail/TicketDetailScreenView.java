/*
 * Account-bound contract through which a presenter drives the ticket detail screen. It reaches the
 * detail, subject, title, tags, associations, requested items, approval status, summary,
 * conversations, draft, timer and progress, error and empty states. It also raises messages,
 * warnings, dialogs and delete or spam confirmations. It opens linked screens too: editing the
 * ticket or its details, child tickets, attachments, links, requested items, the summary editor
 * and LantaRix.
 */
package app.ticket.detail;

import ticket.viewmodel.SummaryState;

import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse;

import talnero.features.ticket.data.model.detail.TicketDetailsAgent;

import java.util.List;
import java.util.Set;

import app.args.UserItem;
import app.presenter.AccountView;
import app.ticket.common.TicketDraft;
import assets.RequestedItemArgs;
import lantarix.LantaRixArgs;
import ticket.content.TicketUtils;
import ticket.summary.AddEditSummaryArgs;
import ticket.viewmodel.OcsDetailViewModel;
import ticket.viewmodel.TicketConversationViewModel;
import ticket.viewmodel.TicketDetailAction;
import ticket.viewmodel.TicketDetailViewModel;

public interface TicketDetailScreenView extends AccountView {
  /**
   * showSummary, updateSummary and hideSummary together control the summary section. Both show and
   * update take a whole SummaryState.
   */
  void showSummary(SummaryState summaryState);

  /**
   * The chosen TicketAction2 arrives with the ticket's id and title, plus a position and a count.
   */
  void performTicketAction(TicketUtils.TicketAction2 ticketAction2, String ticketId, String title, int position, int count);

  void openLink(String link);

  void showOcsDetail(OcsDetailViewModel ocsDetailViewModel);

  void showProgress();

  /**
   * updateTicketDetail takes the same TicketDetailViewModel type, for a detail that is already
   * shown.
   */
  void showTicketDetail(TicketDetailViewModel ticketDetailViewModel);

  void showSubject(String subject);

  void hideProgress();

  void showErrorView();

  void hideErrorView();

  void close();

  void showDraft(TicketDraft ticketDraft);

  void showConversationProgress();

  void updateSummary(SummaryState summaryState);

  void showMessage(String message);

  /**
   * There are two separate flags: whether the actions appear at all, and whether they are enabled.
   */
  void setActionsVisible(boolean visible, boolean enabled);

  void hideConversationProgress();

  void showEmptyConversations();

  void showConversations(List conversations);

  void refresh();

  void openRequestedItem(RequestedItemArgs requestedItemArgs);

  void updateTicketDetail(TicketDetailViewModel ticketDetailViewModel);

  void showTitle(String title);

  void showInfo(String text);

  void showDeleteConfirmation();

  void hideSummary();

  void openAddEditSummary(AddEditSummaryArgs addEditSummaryArgs);

  /**
   * workspaceId is a boxed Long and may be null, while fields is a raw List.
   */
  void openEditTicket(TicketDetailResponse ticketDetailResponse, UserItem userItem, String workspaceName, List fields, Long workspaceId);

  void showError(String message);

  void hideKeyboard();

  void showWarning(String message);

  void showDialog(String title, String message);

  void scrollToBottom();

  void onTicketDetailAction(TicketDetailAction ticketDetailAction);

  void showActions(List actions, int position);

  void openAttachment(String url);

  void showNoteEditor();

  void showTimer(long duration);

  void openLantaRix(LantaRixArgs lantaRixArgs);

  /**
   * The readOnly flag lets the same call open the details form for viewing only.
   */
  void openEditTicketDetails(TicketDetailsAgent ticketDetailsAgent, List fields, UserItem userItem, String workspaceName, List values, Long workspaceId, boolean readOnly);

  void showContent();

  void showTags(List tags);

  void openChildTicket(String ticketId, Long workspaceId);

  void setFollowing(String label, boolean following);

  void share(String subject, String text);

  void showReplyOptions();

  void hideReplyOptions();

  void showAssociations(List associations);

  void showApprovalStatus(String status);

  /**
   * addConversation and updateConversation each take a single TicketConversationViewModel, whereas
   * showConversations takes a whole list.
   */
  void addConversation(TicketConversationViewModel ticketConversationViewModel);

  void showRequestedItems(List items);

  void showFieldSelection(String title, List options);

  void showSuccess();

  /**
   * Because actions is a Set, each selected action appears in it at most once.
   */
  void setSelectedActions(Set actions);

  void showDeleteSuccess();

  void showSpamConfirmation();

  void updateConversation(TicketConversationViewModel ticketConversationViewModel);
}
