/*
 * Injects TicketRequestedItemDetailFragment and is built from one RequestedItemArgs value passed
 * to create, not from separate parameters.
 */
package injection;

import assets.RequestedItemArgs;

import com.talnero.helpdesk.ui.user.ticket.fragment.TicketRequestedItemDetailFragment;

public interface RequestedItemDetailComponent {

    void inject(TicketRequestedItemDetailFragment ticketRequestedItemDetailFragment);

    interface Builder {
        RequestedItemDetailComponent create(RequestedItemArgs requestedItemArgs);
    }
}
