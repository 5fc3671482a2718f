/*
 * View for picking tickets to associate: the view holds the selection, toggled by position and
 * read back as tickets or a count, while its caller drives loading, the search box, the list
 * contents and the associate button's count.
 */
package app.ticket.detail;

import app.presenter.AccountView;

import ticket.viewmodel.TicketListItemViewModel;

import java.util.List;

public interface TicketAssociationView extends AccountView {
    void toggleItem(int position);

    void showLoading();

    void hideSearchBox();

    void hideLoading();

    List<TicketListItemViewModel> getSelectedTickets();

    void showProgressDialog();

    void finishAssociation();

    void showLoadError();

    void showSearchBox();

    int getSelectedCount();

    void updateAssociateButtonCount(int badgeCount);

    void clearAdapter();

    void addTickets(List<TicketListItemViewModel> tickets);

    void hideLoadingIndicator();

    void hideAssociateButton();
}
