/*
 * Injects TicketDetailActivity; create takes a ModuleType2 value together with the entity id.
 */
package injection;

import account.ModuleType2;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;

public interface TicketDetailComponent {

    void inject(TicketDetailActivity ticketDetailActivity);

    interface Builder {
        TicketDetailComponent create(ModuleType2 moduleType, String entityId);
    }
}
