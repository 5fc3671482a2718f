/*
 * Response model holding a list of tickets and a list of filters. Nothing in the class assigns its
 * fields, so they stay null unless they are set from outside the class by reflection.
 */
package com.talnero.helpdesk.data.ticket.model;

import com.talnero.helpdesk.domain.common.model.Filter;
import com.talnero.helpdesk.domain.ticket.model.Ticket;

import java.util.List;

public class TicketListResponseForRequester
{
    private List<Ticket> ticket;
    private List<Filter> topView;

    public List<Ticket> getTicket()
    {
        return ticket;
    }

    public List<Filter> getTopView()
    {
        return topView;
    }

    @Override public String toString()
    {
        return "TicketListResponseForRequester{" + "ticket=" + ticket + ", topView=" + topView + '}';
    }
}
