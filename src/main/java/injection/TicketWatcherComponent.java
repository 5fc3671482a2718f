/*
 * Injects TicketWatcherActivity; create takes a ticket id and the watchers as a raw, untyped List.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketWatcherActivity;

import java.util.List;

public interface TicketWatcherComponent   {

    void inject(TicketWatcherActivity ticketWatcherActivity);

    interface Builder {
        TicketWatcherComponent create(String ticketId, List watchers);
    }
}
