/*
 * Supplies a Portal by passing the TicketInteractor from its provider to
 * TicketPortalProvider.Companion.getDefaultPortal, asking both again on each get().
 */
package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import javax.inject.Provider;
import talnero.libraries.common.business.data.model.Portal;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportPortalFactory implements Factory {
   private final Provider ticketInteractorProvider;

   public SupportPortalFactory(Provider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   public static SupportPortalFactory create(Provider ticketInteractorProvider) {
      // Only stores the provider; the interactor is not fetched until get().
      return new SupportPortalFactory(ticketInteractorProvider);
   }

   public static Portal provideSupportPortal(TicketInteractor ticketInteractor) {
      // A null portal throws NullPointerException here instead of reaching the caller.
      return (Portal)Preconditions.checkNotNull(TicketPortalProvider.Companion.getDefaultPortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      return provideSupportPortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
