/*
 * Supplies a Portal for injection by passing the TicketInteractor from its provider to
 * TicketPortalResolver.Companion.getDefaultPortal. Each get() call resolves the portal again, and
 * nothing is cached here.
 */
package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import javax.inject.Provider;
import talnero.libraries.common.business.data.model.Portal;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentPortalFactory implements Factory {
   private final Provider ticketInteractorProvider;

   public AgentPortalFactory(Provider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   public static AgentPortalFactory create(Provider ticketInteractorProvider) {
      return new AgentPortalFactory(ticketInteractorProvider);
   }

   public static Portal provideAgentPortal(TicketInteractor ticketInteractor) {
      // Preconditions.checkNotNull throws NullPointerException if the resolver returns null, so
      // callers never receive a null Portal.
      return (Portal)Preconditions.checkNotNull(TicketPortalResolver.Companion.getDefaultPortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      return provideAgentPortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
