/*
 * Holds the ticket field list behind a getter; nothing in the class assigns it, so
 * getTicketProperties returns null unless the field is filled some other way.
 */
package com.talnero.helpdesk.data.ticket.model;

import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldHolder;

import java.util.List;

public class TicketPropertiesResponse {

    private List<TicketFieldHolder> ticketProperties;

    public List<TicketFieldHolder> getTicketProperties() {
        return ticketProperties;
    }

    @Override
    public String toString() {
        return "TicketPropertiesResponse{" +
            "ticketProperties=" + ticketProperties +
            '}';
    }
}
