/*
 * Injects TicketDetailOverviewFragment. create takes the ticket id, due date string and ticket
 * UID, plus three booleans: flagged, outbound email and creator blocked.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.fragment.TicketDetailOverviewFragment;

public interface TicketDetailOverviewComponent {

    void inject(TicketDetailOverviewFragment ticketDetailOverviewFragment);

    interface Builder {
        TicketDetailOverviewComponent create(String ticketId, String ticketDueDate, boolean isFlagged, boolean isOutBoundEmail, String ticketUID, boolean isCreatorBlocked);
    }
}
