/*
 * Wraps a single TicketMerge in the field ticket; with no setter, that field stays null unless
 * filled by reflection.
 */
package com.talnero.helpdesk.data.ticket.model;

import com.talnero.helpdesk.domain.ticket.model.TicketMerge;

public class TicketMergeHolder
{
    private TicketMerge ticket;

    public TicketMerge getTicket()
    {
        return ticket;
    }

    @Override public String toString()
    {
        return "TicketMergeHolder{" + "ticket=" + ticket + '}';
    }
}
