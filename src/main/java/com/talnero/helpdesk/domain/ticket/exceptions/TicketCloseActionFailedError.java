/*
 * Failed-action error that also carries the list of ticket identifiers that failed, alongside the
 * message.
 */
package com.talnero.helpdesk.domain.ticket.exceptions;

import java.util.List;

public class TicketCloseActionFailedError extends TicketActionFailedError {

    private List<String> failedTickets;

    public TicketCloseActionFailedError(List<String> failedTickets, String message) {
        super(message);
        this.failedTickets = failedTickets;
    }

    /**
     * Returns the list given to the constructor, which may be null.
     */
    public List<String> getFailedTickets() {
        return failedTickets;
    }
}
