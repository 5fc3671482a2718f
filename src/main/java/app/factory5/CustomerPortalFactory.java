/*
 * Supplies a Portal by passing the TicketInteractor from its provider to
 * TicketPortalFactory2.Companion.getDefaultPortal, resolving it afresh on each get().
 */
package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import javax.inject.Provider;
import talnero.libraries.common.business.data.model.Portal;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerPortalFactory implements Factory {
   private final Provider ticketInteractorProvider;

   public CustomerPortalFactory(Provider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   /**
    * Static entry point that only wraps the provider, so no portal is resolved until get() runs.
    */
   public static CustomerPortalFactory create(Provider ticketInteractorProvider) {
      return new CustomerPortalFactory(ticketInteractorProvider);
   }

   public static Portal provideCustomerPortal(TicketInteractor ticketInteractor) {
      // A null portal throws NullPointerException here.
      return (Portal)Preconditions.checkNotNull(TicketPortalFactory2.Companion.getDefaultPortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      return provideCustomerPortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
