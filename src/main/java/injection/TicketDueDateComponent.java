/*
 * Injects TicketDueDateDialogFragment; create takes no arguments, so nothing is supplied at build
 * time.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.fragment.TicketDueDateDialogFragment;

public interface TicketDueDateComponent {

    void inject(TicketDueDateDialogFragment ticketDueDateDialogFragment);

    interface Builder {
        TicketDueDateComponent create();
    }
}
