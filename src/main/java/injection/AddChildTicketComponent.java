/*
 * Injects AddChildTicketActivity; its Builder takes the ticket id as the one value create needs.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.AddChildTicketActivity;

public interface AddChildTicketComponent {

    void inject(AddChildTicketActivity addChildTicketActivity);

    interface Builder {
        AddChildTicketComponent create(String ticketId);
    }
}
