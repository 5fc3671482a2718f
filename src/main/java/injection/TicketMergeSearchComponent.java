/*
 * Injects TicketMergeSearchFragment. create takes a List<String> passed as the ignore list and a
 * SearchTicketsForMergeFilter passed as the search mode.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.fragment.TicketMergeSearchFragment;

import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter;

import java.util.List;


public interface TicketMergeSearchComponent {

    void inject(TicketMergeSearchFragment ticketMergeSearchFragment);

    interface Builder {
        TicketMergeSearchComponent create(List<String> ignoreList, SearchTicketsForMergeFilter searchTicketsForMergeMode);
    }
}
