/*
 * Injects TicketCreateHybridWebActivity; create takes no arguments, so nothing is supplied at
 * build time.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateHybridWebActivity;

public interface TicketCreateHybridWebComponent  {

    void inject(TicketCreateHybridWebActivity ticketCreateHybridWebActivity);

    interface Builder {
        TicketCreateHybridWebComponent create();
    }
}
