package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.TicketMergeItemViewModel;

import java.util.List;

public interface FilterView extends Presenter {

    /**
     * Opens the search for tickets to add to the merge.
     */
    void showTicketSearch();

    /**
     * Loads the tickets to merge, oldest first.
     */
    void loadTickets();

    /**
     * Makes the clicked ticket the primary ticket.
     */
    void selectPrimaryTicket(TicketMergeItemViewModel item);

    /**
     * Validates the merge of the tickets into the primary ticket.
     */
    void validateMerge(List<TicketMergeItemViewModel> tickets, String primaryTicketId);

    /**
     * Adds the tickets chosen in the search.
     */
    void addTickets(List<TicketMergeItemViewModel> tickets);

    /**
     * Closes the screen once the tickets were merged.
     */
    void onMergeFinished(boolean isMerged);
}
