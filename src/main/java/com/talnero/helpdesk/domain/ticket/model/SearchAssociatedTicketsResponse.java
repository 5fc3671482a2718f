/*
 * Wraps one list of TicketResponse search results with a getter and toString; nothing here assigns
 * the list, so it may be null.
 */
package com.talnero.helpdesk.domain.ticket.model;

import java.util.List;

public class SearchAssociatedTicketsResponse {
    private List<TicketResponse> results;

    public List<TicketResponse> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "SearchChildTicketsResponse{" +
                "results=" + results +
                '}';
    }
}
