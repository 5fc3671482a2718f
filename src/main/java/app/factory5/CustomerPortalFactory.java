package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import providers.DependencyProvider;
import talnero.libraries.common.business.data.model.Portal;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Delegates to TicketPortalFactory2.companion.provideCustomerPortal, which picks the Portal from
 * the ticket interactor.
 */
public final class CustomerPortalFactory implements Factory {
   private final DependencyProvider ticketInteractorProvider;

   public CustomerPortalFactory(DependencyProvider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   public static CustomerPortalFactory create(DependencyProvider ticketInteractorProvider) {
      return new CustomerPortalFactory(ticketInteractorProvider);
   }

   public static Portal provideCustomerPortal(TicketInteractor ticketInteractor) {
      return (Portal)NullChecks.checkNotNull(TicketPortalFactory2.companion.provideCustomerPortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      // The interactor is read from its provider on each call. Any other type fails with
      // ClassCastException.
      return provideCustomerPortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
