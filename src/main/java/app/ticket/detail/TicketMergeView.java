package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;
import ticket.viewmodel.TicketMergeItemViewModel;

/**
 * Merge contract. One primary ticket is shown together with the tickets merged into it,
 * confirmation is requested, and the merge button is shown apart from the progress.
 */
public interface TicketMergeView extends AccountView {
  void showMergeButton();

  void hideMergeButton();

  void showProgress();

  void showError(String message);

  void showTicketSearch(String primaryTicket, List tickets);

  List getSelectedTickets();

  void setPrimaryTicketId(String displayId);

  void showMergeConfirmation(TicketMergeItemViewModel ticketMergeItemViewModel, List tickets);

  void clearItems();

  void addItems(List items);

  void hideProgress();

  void close();

  void onRetry();

  void showGenericError();
}
