/*
 * Wraps one ApprovableTicket under a single field and exposes it read-only.
 */
package com.talnero.helpdesk.domain.approval.model;

public class ApprovableTicketHolder {
    private ApprovableTicket ticket;

    public ApprovableTicket getTicket() {
        return ticket;
    }

    @Override
    public String toString() {
        return "ApprovableTicketHolder{" +
                "ticket=" + ticket +
                '}';
    }
}
