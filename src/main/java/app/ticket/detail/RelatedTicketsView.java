/*
 * Contract between the related-tickets screen and its presenter. It covers listing, clearing and
 * removing tickets, confirming and reporting relation removal, relation options, the
 * add-child-ticket button, progress and dialogs, and session expiry.
 */
package app.ticket.detail;

import java.util.List;

import account.Option;
import app.presenter.AccountView;
import kotlin.Pair;
import ticket.viewmodel.TicketListItemViewModel;

/**
 * Contract between the related-tickets screen and its presenter.
 */
public interface RelatedTicketsView extends AccountView {
  /**
   * This is an overload for callers that have no tracking label. It forwards to showTickets with a
   * null trackingLabelId, so every showTickets implementation must accept null there.
   */
  default void showRelatedTickets(List tickets) {
    showTickets(tickets, null);
  }

  void showTicketDetail(String ticketDisplayId);

  void showAddChildTicket(String ticketDisplayId);

  void showTickets(List<TicketListItemViewModel> tickets, String trackingLabelId);

  void showAllResultsLoaded();

  void clearTickets();

  void hideProgress();

  void showProgress();

  void setEmptyMessage(String message);

  void showSnackbar(int messageResId);

  void removeTicketFromList(int position);

  void showRemoveRelationSuccess();

  /**
   * The position travels with the ticket, so the answer to the confirmation can refer back to that
   * row.
   */
  void showRemoveRelationConfirmation(int position, TicketListItemViewModel ticket);

  void setRelationSelectorVisible(boolean visible);

  void showRelationOptions(List<Option> options);

  void setAddChildTicketEnabled(boolean enable);

  void updateAddChildTicketButton(Pair<?, ?> addChildTicketButtonStatus);

  void onRelationStateChanged(boolean isOpen, boolean isClosed);

  void onSessionExpired();

  void showProgressDialog();

  void hideProgressDialog();

  boolean isAdded();
}
