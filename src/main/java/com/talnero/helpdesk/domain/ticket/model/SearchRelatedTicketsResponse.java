/*
 * Search result holding a list of TicketResponse entries, which getResults returns as stored.
 */
package com.talnero.helpdesk.domain.ticket.model;

import java.util.List;

public class SearchRelatedTicketsResponse {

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
