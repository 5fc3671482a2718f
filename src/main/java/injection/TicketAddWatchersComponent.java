/*
 * Injects TicketAddWatchersFragment; create takes a ticket id and the watchers as a raw, untyped
 * List.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.fragment.TicketAddWatchersFragment;

import java.util.List;

public interface TicketAddWatchersComponent {

    void inject(TicketAddWatchersFragment ticketAddWatchersFragment);

    interface Builder {
        TicketAddWatchersComponent create(String ticketId, List watchers);
    }
}
