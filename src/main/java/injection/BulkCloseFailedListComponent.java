/*
 * Injects TicketBulkCloseFailedTicketListActivity; the Builder takes the failed tickets as a raw
 * List, so no element type is checked here.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkCloseFailedTicketListActivity;

import java.util.List;

public interface BulkCloseFailedListComponent {

    void inject(TicketBulkCloseFailedTicketListActivity ticketBulkCloseFailedTicketListActivity);

    interface Builder {
        BulkCloseFailedListComponent create(List failedTickets);
    }
}
