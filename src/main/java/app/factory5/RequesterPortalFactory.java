/*
 * Supplies a Portal by passing the TicketInteractor from its provider to
 * TicketPortalLookup.Companion.getDefaultPortal. Each get() asks the provider and the lookup
 * again, and no value is kept.
 */
package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import javax.inject.Provider;
import talnero.libraries.common.business.data.model.Portal;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequesterPortalFactory implements Factory {
   private final Provider ticketInteractorProvider;

   public RequesterPortalFactory(Provider ticketInteractorProvider) {
      this.ticketInteractorProvider = ticketInteractorProvider;
   }

   public static RequesterPortalFactory create(Provider ticketInteractorProvider) {
      return new RequesterPortalFactory(ticketInteractorProvider);
   }

   public static Portal provideRequesterPortal(TicketInteractor ticketInteractor) {
      // Preconditions.checkNotNull turns a null portal into a NullPointerException at this point,
      // rather than later at the injection site.
      return (Portal)Preconditions.checkNotNull(TicketPortalLookup.Companion.getDefaultPortal(ticketInteractor));
   }

   @Override
   public Portal get() {
      return provideRequesterPortal((TicketInteractor)this.ticketInteractorProvider.get());
   }
}
