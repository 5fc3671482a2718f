package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

/**
 * The merge search results list: selection, the add-tickets button and the loading state.
 */
public interface TicketMergeSearchView extends AccountView {
    void toggleSelection(int position);

    void addItems(List items);

    void clearItems();

    void showAddTicketsButton(int count);

    void hideAddTicketsButton();

    void hideLoading();

    void showLoading();

    void onTicketsSelected(List mergeItemViewModels);

    int getSelectedCount();

    List getSelectedTickets();
}
