/*
 * Builds a RefreshView for a requested item by passing a UserInteractor, a
 * GetRequestedItemDetailUseCase, a RequestedCatalogItemMapper and a RequestedItemArgs to
 * RequestedItemDetailFactory.INSTANCE.create. The four providers are stored at construction and
 * read only when get() runs. Each get() therefore makes a new create call with whatever the
 * providers return at that moment.
 */
package app.factory5;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;
import app.ticket.mapper2.RequestedCatalogItemMapper;
import app.ui.RefreshView;
import assets.RequestedItemArgs;
import talnero.libraries.ticket.lib.domain.usecase.GetRequestedItemDetailUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestedItemDetailFactory2 implements Factory {
   private final Provider userInteractorProvider;

   private final Provider requestedItemUseCaseProvider;

   private final Provider requestedItemMapperProvider;

   /**
    * Must yield the RequestedItemArgs, which is passed as the last argument.
    */
   private final Provider requestParamsProvider;

   public RequestedItemDetailFactory2(Provider userInteractorProvider, Provider requestedItemUseCaseProvider, Provider requestedItemMapperProvider, Provider requestParamsProvider) {
      this.userInteractorProvider = userInteractorProvider;
      this.requestedItemUseCaseProvider = requestedItemUseCaseProvider;
      this.requestedItemMapperProvider = requestedItemMapperProvider;
      this.requestParamsProvider = requestParamsProvider;
   }

   /**
    * Only wraps the providers; nothing is resolved until get().
    */
   public static RequestedItemDetailFactory2 create(Provider userInteractorProvider, Provider requestedItemUseCaseProvider, Provider requestedItemMapperProvider, Provider requestParamsProvider) {
      return new RequestedItemDetailFactory2(userInteractorProvider, requestedItemUseCaseProvider, requestedItemMapperProvider, requestParamsProvider);
   }

   /**
    * Static, so a caller that already holds the four values needs no factory instance. The result
    * goes through Preconditions.checkNotNull before the cast.
    */
   public static RefreshView provideRequestedItemDetail(UserInteractor userInteractor, GetRequestedItemDetailUseCase useCase, RequestedCatalogItemMapper mapper, RequestedItemArgs args) {
      return (RefreshView)Preconditions.checkNotNull(RequestedItemDetailFactory.INSTANCE.create(userInteractor, useCase, mapper, args));
   }

   @Override
   public RefreshView get() {
      // Providers are read left to right, so a provider that throws stops the later ones from
      // being asked. A cast failure surfaces as ClassCastException.
      return provideRequestedItemDetail((UserInteractor)this.userInteractorProvider.get(), (GetRequestedItemDetailUseCase)this.requestedItemUseCaseProvider.get(), (RequestedCatalogItemMapper)this.requestedItemMapperProvider.get(), (RequestedItemArgs)this.requestParamsProvider.get());
   }
}
