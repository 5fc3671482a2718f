/*
 * Two abstract methods each take an implementation and return it typed as its interface, pairing
 * TicketPortalInteractorImpl with TicketPortalInteractor and TicketInteractorImpl with
 * TicketInteractor; the class has no method bodies.
 */
package com.talnero.helpdesk.domain.ticket.di;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.impl.TicketInteractorImpl;
import com.talnero.helpdesk.domain.ticket.interactor.impl.TicketPortalInteractorImpl;

public abstract class TicketDomainModule {

    public abstract TicketPortalInteractor bindTicketPortalInteractor(TicketPortalInteractorImpl ticketPortalInteractorImpl);

    public abstract TicketInteractor bindTicketInteractor(TicketInteractorImpl ticketInteractorImpl);
}
