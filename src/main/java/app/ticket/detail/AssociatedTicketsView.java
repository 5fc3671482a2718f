/*
 * View contract for a list of associated tickets. It covers filter options shown as a layout or a
 * dialog, loading and error states, opening or dissociating a ticket, and the dialog that
 * associates tickets with a change.
 */
package app.ticket.detail;

import account.Option;
import app.presenter.AccountView;

import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;

import ticket.viewmodel.TicketListItemViewModel;

import java.util.List;

public interface AssociatedTicketsView extends AccountView {
    void showFilterOptions(List<Option> options);

    void showFilterLayout();

    void showFilterDialog(List<Option> options);

    void hideFilterLayout();

    void showTickets(String header, boolean showFilterDropDown, List<TicketListItemViewModel> tickets, GenericListItemFieldCustomizationSetting customizedListViewSetting);

    void showLoading();

    void hideLoading();

    void showGenericError();

    void openTicketDetails(String ticketDisplayId);

    void showDissociateOptions(TicketListItemViewModel ticket);

    void showErrorMessage(String message);

    void onRetry();

    void onDissociateTicketClicked(TicketListItemViewModel ticket);

    /**
     * type comes from TicketDomainConstants.AssociateTicketToChangeType and tells the dialog which
     * association to make.
     */
    void showAssociateTicketsDialog(String changeDisplayId, TicketDomainConstants.AssociateTicketToChangeType type);

    boolean isAdded();
}
