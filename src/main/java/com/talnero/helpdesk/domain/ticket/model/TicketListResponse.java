/*
 * Holds ticket list results as TicketResponse lists, plus the TicketFilter entries kept as
 * topView.
 */
package com.talnero.helpdesk.domain.ticket.model;

import talnero.libraries.ticket.lib.data.model.TicketFilter;

import java.util.List;

public class TicketListResponse {

    private List<TicketResponse> tickets;
    private List<TicketResponse> results;
    private List<TicketFilter> topView;

    /**
     * Sets only tickets and topView. results has no setter here, so getResults returns null for
     * instances built through this constructor.
     */
    public TicketListResponse(List<TicketResponse> tickets, List<TicketFilter> topView) {
        this.tickets = tickets;
        this.topView = topView;
    }

    public List<TicketResponse> getResults() {
        return results;
    }

    public List<TicketResponse> getTickets() {
        return tickets;
    }

    public List<TicketFilter> getTopView() {
        return topView;
    }
}
