/*
 * Injects TicketBulkCloseFailedTicketPropertiesActivity. Its Builder takes a raw List of tickets
 * and a version string, the two values create needs.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkCloseFailedTicketPropertiesActivity;

import java.util.List;

public interface BulkCloseFailedPropertiesComponent {

    void inject(TicketBulkCloseFailedTicketPropertiesActivity ticketBulkCloseFailedTicketPropertiesActivity);

    interface Builder {
        BulkCloseFailedPropertiesComponent create(List tickets, String version);
    }
}
