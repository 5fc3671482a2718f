/*
 * Injects HomeTicketListFragment and is built by a no-argument create, so it takes no input.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.fragment.HomeTicketListFragment;

public interface HomeTicketListComponent {

    void inject(HomeTicketListFragment ticketAddWatchersFragment);

    interface Builder {
        HomeTicketListComponent create();
    }
}
