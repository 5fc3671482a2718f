package app.ticket.detail;

import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;

import java.util.List;

import app.presenter.AccountView;
import ticket.viewmodel.TicketListItemViewModel;

/**
 * Account-bound view for choosing tickets. It shows a titled list that may be selectable, and
 * sets, adds, removes or clears tickets. It shows progress, empty and error states, and reports
 * when a ticket has been associated with a change.
 */
public interface TicketSelectionView extends AccountView {
  void setTickets(List tickets);

  void addTicket(TicketListItemViewModel ticketListItemViewModel);

  void showProgress();

  /**
   * The selectable flag and the field customization setting travel with the list, so one call
   * fixes both what is shown and how rows behave.
   */
  void showTicketList(String title, boolean selectable, List tickets, GenericListItemFieldCustomizationSetting genericListItemFieldCustomizationSetting);

  void hideProgress();

  void showEmptyView();

  void showError(String message);

  void showMessage(String message);

  void hideEmptyView();

  void removeTicket(TicketListItemViewModel ticketListItemViewModel);

  void close();

  boolean isAdded();

  void addTickets(List tickets);

  void clearTickets();

  /**
   * Reports the associated ticket's id together with the AssociateTicketToChangeType that was
   * used.
   */
  void onTicketAssociated(String ticketId, TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType);
}
