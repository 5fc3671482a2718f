/*
 * Declares an abstract method that takes a TicketSupportPortalPortalInteractorImpl and returns it
 * as TicketSupportPortalInteractor. This pairs the interface with that implementation.
 */
package talnero.features.supportportal.domain.di;

import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.features.supportportal.domain.interactor.impl.TicketSupportPortalPortalInteractorImpl;

public abstract class TicketSupportPortalDomainModule {
  public abstract TicketSupportPortalInteractor bindTicketSupportPortalInteractor(TicketSupportPortalPortalInteractorImpl ticketSupportPortalInteractorImpl);
}
