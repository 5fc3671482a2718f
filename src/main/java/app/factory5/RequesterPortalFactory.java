package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import providers.DependencyProvider;
import talnero.libraries.common.business.data.model.Portal;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Delegates to TicketPortalLookup.Companion.provideRequesterPortal, which picks the Portal from
 * the ticket interactor.
 */
public final class RequesterPortalFactory implements Factory {
   private final DependencyProvider ticketInteractorProvider;

   public RequesterPortalFactory(DependencyProvider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   public static RequesterPortalFactory create(DependencyProvider ticketInteractorProvider) {
      return new RequesterPortalFactory(ticketInteractorProvider);
   }

   public static Portal provideRequesterPortal(TicketInteractor ticketInteractor) {
      return (Portal)NullChecks.checkNotNull(TicketPortalLookup.Companion.provideRequesterPortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      // The interactor is read from its provider on each call. Any other type fails with
      // ClassCastException.
      return provideRequesterPortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
