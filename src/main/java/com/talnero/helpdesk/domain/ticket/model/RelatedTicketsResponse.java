/*
 * Related-ticket lookup result: one major ticket and a list of minor tickets, each a
 * TicketResponse, exposed through getters only.
 */
package com.talnero.helpdesk.domain.ticket.model;

import java.util.List;

public class RelatedTicketsResponse {

    private TicketResponse majorTicket;

    private List<TicketResponse> minorTickets;

    public TicketResponse getMajorTicket() {
        return majorTicket;
    }

    public List<TicketResponse> getMinorTickets() {
        return minorTickets;
    }

    @Override
    public String toString() {
        return "RelatedTicketsResponse{" +
                "majorTicket=" + majorTicket +
                ", minorTickets=" + minorTickets +
                '}';
    }
}
