/*
 * Injects TicketBulkMoveFailedTicketListActivity; the Builder takes the failed tickets as a raw
 * List, so no element type is checked here.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkMoveFailedTicketListActivity;

import java.util.List;

public interface BulkMoveFailedListComponent {

    void inject(TicketBulkMoveFailedTicketListActivity ticketBulkMoveFailedTicketListActivity);

    interface Builder {
        BulkMoveFailedListComponent create(List failedTickets);
    }
}
