package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.ticket.mapper.SupportSearchTicketV1Mapper;

import providers.DependencyProvider;
import app.analytics2.AnalyticsTracker;
import app.ticket.mapper.TicketListItemConverter;
import app.ui.SettingsView;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterSearchTicketsUseCase;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Builds a SettingsView through TicketSearchFactory.Companion from seven providers, all read again
 * on every get().
 */
public final class SearchTicketsFactory implements Factory {
   private final DependencyProvider userInteractorProvider;

   private final DependencyProvider ticketInteractorProvider;

   private final DependencyProvider filterProvider;

   private final DependencyProvider paramsProvider;

   private final DependencyProvider isEnabledProvider;

   private final DependencyProvider useCaseProvider;

   private final DependencyProvider mapperProvider;

   /**
    * Order is positional. The third provider must yield an AnalyticsTracker and the fourth a
    * TicketListItemConverter, whatever the field names say.
    */
   public SearchTicketsFactory(DependencyProvider userInteractorProvider, DependencyProvider ticketInteractorProvider, DependencyProvider filterProvider, DependencyProvider paramsProvider, DependencyProvider isEnabledProvider, DependencyProvider useCaseProvider, DependencyProvider mapperProvider) {
      this.userInteractorProvider = userInteractorProvider;
      this.ticketInteractorProvider = ticketInteractorProvider;
      this.filterProvider = filterProvider;
      this.paramsProvider = paramsProvider;
      this.isEnabledProvider = isEnabledProvider;
      this.useCaseProvider = useCaseProvider;
      this.mapperProvider = mapperProvider;
   }

   /**
    * All seven values are passed straight through. The result goes through NullChecks.checkNotNull
    * before the cast.
    */
   public static SettingsView provideSearchTickets(UserInteractor userInteractor, TicketInteractor ticketInteractor, AnalyticsTracker analyticsTracker, TicketListItemConverter converter, boolean enabled, GetRequesterSearchTicketsUseCase useCase, SupportSearchTicketV1Mapper mapper) {
      return (SettingsView)NullChecks.checkNotNull(TicketSearchFactory.Companion.provideSearchTickets(userInteractor, ticketInteractor, analyticsTracker, converter, enabled, useCase, mapper));
   }

   public static SearchTicketsFactory create(DependencyProvider userInteractorProvider, DependencyProvider ticketInteractorProvider, DependencyProvider filterProvider, DependencyProvider paramsProvider, DependencyProvider isEnabledProvider, DependencyProvider useCaseProvider, DependencyProvider mapperProvider) {
      return new SearchTicketsFactory(userInteractorProvider, ticketInteractorProvider, filterProvider, paramsProvider, isEnabledProvider, useCaseProvider, mapperProvider);
   }

   @Override
   public SettingsView get() {
      // The Boolean from isEnabledProvider is unboxed to boolean, so a null value throws
      // NullPointerException before the search view is built.
      return provideSearchTickets((UserInteractor)this.userInteractorProvider.get(), (TicketInteractor)this.ticketInteractorProvider.get(), (AnalyticsTracker)this.filterProvider.get(), (TicketListItemConverter)this.paramsProvider.get(), (Boolean)this.isEnabledProvider.get(), (GetRequesterSearchTicketsUseCase)this.useCaseProvider.get(), (SupportSearchTicketV1Mapper)this.mapperProvider.get());
   }
}
