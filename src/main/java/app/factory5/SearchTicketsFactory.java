/*
 * Builds a SettingsView by passing seven values to
 * TicketSearchFactory.Companion.provideSearchTickets: two interactors, an AnalyticsTracker, a
 * TicketListItemConverter, a boolean flag, a GetRequesterSearchTicketsUseCase and a
 * SupportSearchTicketV1Mapper. The seven providers are captured at construction and read on every
 * get(), so nothing is resolved before then.
 */
package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.ticket.mapper.SupportSearchTicketV1Mapper;

import javax.inject.Provider;
import app.analytics2.AnalyticsTracker;
import app.ticket.mapper.TicketListItemConverter;
import app.ui.SettingsView;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterSearchTicketsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchTicketsFactory implements Factory {
   private final Provider userInteractorProvider;

   private final Provider ticketInteractorProvider;

   /**
    * Must yield the AnalyticsTracker; get() casts its value to that type.
    */
   private final Provider filterProvider;

   /**
    * Must yield the TicketListItemConverter, which is passed as the fourth argument.
    */
   private final Provider paramsProvider;

   /**
    * Must yield a Boolean. get() unboxes it, so a null value throws NullPointerException before
    * the factory call is made.
    */
   private final Provider isEnabledProvider;

   private final Provider useCaseProvider;

   private final Provider mapperProvider;

   public SearchTicketsFactory(Provider userInteractorProvider, Provider ticketInteractorProvider, Provider filterProvider, Provider paramsProvider, Provider isEnabledProvider, Provider useCaseProvider, Provider mapperProvider) {
      this.userInteractorProvider = userInteractorProvider;
      this.ticketInteractorProvider = ticketInteractorProvider;
      this.filterProvider = filterProvider;
      this.paramsProvider = paramsProvider;
      this.isEnabledProvider = isEnabledProvider;
      this.useCaseProvider = useCaseProvider;
      this.mapperProvider = mapperProvider;
   }

   /**
    * All seven values are passed straight through. The result goes through Preconditions.checkNotNull
    * before the cast.
    */
   public static SettingsView provideSearchTickets(UserInteractor userInteractor, TicketInteractor ticketInteractor, AnalyticsTracker analyticsTracker, TicketListItemConverter converter, boolean enabled, GetRequesterSearchTicketsUseCase useCase, SupportSearchTicketV1Mapper mapper) {
      return (SettingsView)Preconditions.checkNotNull(TicketSearchFactory.Companion.provideSearchTickets(userInteractor, ticketInteractor, analyticsTracker, converter, enabled, useCase, mapper));
   }

   /**
    * Parameter order must match the constructor and the argument order in get(). All seven are raw
    * Providers, so a swap compiles and fails only at run time with ClassCastException.
    */
   public static SearchTicketsFactory create(Provider userInteractorProvider, Provider ticketInteractorProvider, Provider filterProvider, Provider paramsProvider, Provider isEnabledProvider, Provider useCaseProvider, Provider mapperProvider) {
      return new SearchTicketsFactory(userInteractorProvider, ticketInteractorProvider, filterProvider, paramsProvider, isEnabledProvider, useCaseProvider, mapperProvider);
   }

   @Override
   public SettingsView get() {
      // A provider bound to the wrong type fails its cast here, after the providers before it have
      // already been called.
      return provideSearchTickets((UserInteractor)this.userInteractorProvider.get(), (TicketInteractor)this.ticketInteractorProvider.get(), (AnalyticsTracker)this.filterProvider.get(), (TicketListItemConverter)this.paramsProvider.get(), (Boolean)this.isEnabledProvider.get(), (GetRequesterSearchTicketsUseCase)this.useCaseProvider.get(), (SupportSearchTicketV1Mapper)this.mapperProvider.get());
   }
}
