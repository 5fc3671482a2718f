package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import providers.DependencyProvider;
import talnero.libraries.common.business.data.model.Portal;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Delegates to TicketPortalResolver.Companion.provideAgentPortal. AgentPortalSingletonFactory
 * yields Portal.AGENT_PORTAL without an interactor.
 */
public final class AgentPortalFactory implements Factory {
   private final DependencyProvider ticketInteractorProvider;

   public AgentPortalFactory(DependencyProvider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   public static AgentPortalFactory create(DependencyProvider ticketInteractorProvider) {
      return new AgentPortalFactory(ticketInteractorProvider);
   }

   public static Portal provideAgentPortal(TicketInteractor ticketInteractor) {
      return (Portal)NullChecks.checkNotNull(TicketPortalResolver.Companion.provideAgentPortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      // The interactor is read from its provider on each call. Any other type fails with
      // ClassCastException.
      return provideAgentPortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
