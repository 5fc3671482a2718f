package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import providers.DependencyProvider;
import talnero.libraries.common.business.data.model.Portal;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Delegates to TicketPortalProvider.Companion.provideSupportPortal, which picks the Portal from
 * the ticket interactor.
 */
public final class SupportPortalFactory implements Factory {
   private final DependencyProvider ticketInteractorProvider;

   public SupportPortalFactory(DependencyProvider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   public static SupportPortalFactory create(DependencyProvider ticketInteractorProvider) {
      return new SupportPortalFactory(ticketInteractorProvider);
   }

   public static Portal provideSupportPortal(TicketInteractor ticketInteractor) {
      return (Portal)NullChecks.checkNotNull(TicketPortalProvider.Companion.provideSupportPortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      // The interactor is read from its provider on each call. Any other type fails with
      // ClassCastException.
      return provideSupportPortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
