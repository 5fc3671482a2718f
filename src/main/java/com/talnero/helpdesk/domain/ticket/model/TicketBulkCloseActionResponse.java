/*
 * Extends the generic action result with a list of tickets reported as failed in a bulk close,
 * passing result, status and error to the parent unchanged.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import java.util.List;

public class TicketBulkCloseActionResponse extends GenericActionResult {
    private List<String> failedTickets;

    public TicketBulkCloseActionResponse(boolean result, String status, String error, List<String> failedTickets) {
        super(result, status, error);
        this.failedTickets = failedTickets;
    }

    public List<String> getFailedTickets() {
        return failedTickets;
    }

    /**
     * Prints only failedTickets; the inherited result, status and error do not appear.
     */
    @Override
    public String toString() {
        return "TicketBulkCloseActionResponse{" +
                "failedTickets=" + failedTickets +
                '}';
    }

}
