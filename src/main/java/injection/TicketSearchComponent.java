/*
 * Injects TicketSearchFragment; create takes one boolean telling whether it was opened from the
 * home ticket list.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.fragment.TicketSearchFragment;

public interface TicketSearchComponent {

    void inject(TicketSearchFragment solutionSearchFragment);

    interface Builder {
        TicketSearchComponent create(boolean isFromHomeTicketList);
    }
}
