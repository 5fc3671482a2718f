/*
 * Wraps one ticket list item view model, fixed at construction and read back through getTicket.
 */
package ticketmodel;

import ticket.viewmodel.TicketListItemViewModel;

public class TicketHolder {
    private TicketListItemViewModel ticket;

    public TicketHolder(TicketListItemViewModel _this) {
        ticket = _this;
    }

    public TicketListItemViewModel getTicket() {
        return ticket;
    }
}
