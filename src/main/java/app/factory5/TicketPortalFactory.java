/*
 * Resolves a Portal for injection from a TicketInteractor. The interactor is fetched from the
 * provider on each get(), and the chosen portal is not kept.
 */
package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import javax.inject.Provider;
import talnero.libraries.common.business.data.model.Portal;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Portal that TicketSearchFactory.Companion.getDefaultPortal picks for the ticket
 * interactor.
 */
public final class TicketPortalFactory implements Factory {
   /**
    * Must yield a TicketInteractor; any other type fails the cast in get() with
    * ClassCastException.
    */
   private final Provider ticketInteractorProvider;

   public TicketPortalFactory(Provider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   public static TicketPortalFactory create(Provider ticketInteractorProvider) {
      return new TicketPortalFactory(ticketInteractorProvider);
   }

   public static Portal providePortal(TicketInteractor ticketInteractor) {
      // A null from the lookup throws NullPointerException here.
      return (Portal)Preconditions.checkNotNull(TicketSearchFactory.Companion.getDefaultPortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      return providePortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
