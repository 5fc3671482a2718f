/*
 * Wraps a single Ticket, set once in the constructor and read through getHelpdeskTicket.
 */
package com.talnero.helpdesk.domain.ticket.model;

public class TicketResponse {
    private Ticket helpdeskTicket;

    public TicketResponse(Ticket helpdeskTicket) {
        this.helpdeskTicket = helpdeskTicket;
    }

    public Ticket getHelpdeskTicket() {
        return helpdeskTicket;
    }
}
