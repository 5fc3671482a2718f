/*
 * Carries the ticket view models that RequesterTicketListImp emits. The given list is kept by
 * reference, so later changes to it stay visible here.
 */
package com.talnero.helpdesk.data.customers.model;

import fsgoclient.TicketViewModel;

import java.util.List;

public class RequesterTicketHolder {
    private List<TicketViewModel> ticketViewModels;

    public RequesterTicketHolder(List<TicketViewModel> ticketViewModels) {
        this.ticketViewModels = ticketViewModels;
    }

    public List<TicketViewModel> getTicketViewModels() {
        return ticketViewModels;
    }

    public void setTicketViewModels(List<TicketViewModel> ticketViewModels) {
        this.ticketViewModels = ticketViewModels;
    }
}
