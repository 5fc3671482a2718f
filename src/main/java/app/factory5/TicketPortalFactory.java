package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import providers.DependencyProvider;
import talnero.libraries.common.business.data.model.Portal;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Supplies the Portal that TicketSearchFactory.Companion.providePortal picks for the ticket
 * interactor.
 */
public final class TicketPortalFactory implements Factory {
   private final DependencyProvider ticketInteractorProvider;

   public TicketPortalFactory(DependencyProvider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   public static TicketPortalFactory create(DependencyProvider ticketInteractorProvider) {
      return new TicketPortalFactory(ticketInteractorProvider);
   }

   public static Portal providePortal(TicketInteractor ticketInteractor) {
      return (Portal)NullChecks.checkNotNull(TicketSearchFactory.Companion.providePortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      // The interactor is read from its provider on each call. Any other type fails with
      // ClassCastException.
      return providePortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
