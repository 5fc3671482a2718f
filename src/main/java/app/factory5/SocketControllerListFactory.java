package app.factory5;

import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource;
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import providers.DependencyProvider;
import java.util.List;
import kotlinx.coroutines.O_2;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;
import http.HttpClient;

/**
 * A second route to an FSFreddySocketController: provideSocketControllerList takes a List where
 * SocketControllerFactory takes two Strings.
 */
public final class SocketControllerListFactory implements Factory {
   private final DependencyProvider listProvider;

   private final DependencyProvider tokenProvider;

   private final DependencyProvider scopeProvider;

   private final DependencyProvider userInteractorProvider;

   private final DependencyProvider datasourceProvider;

   /**
    * Order is positional. tokenProvider must yield the HttpClient and scopeProvider the O_2 scope,
    * whatever the names suggest.
    */
   public SocketControllerListFactory(DependencyProvider listProvider, DependencyProvider tokenProvider, DependencyProvider scopeProvider, DependencyProvider userInteractorProvider, DependencyProvider datasourceProvider) {
      this.listProvider = listProvider;
      this.tokenProvider = tokenProvider;
      this.scopeProvider = scopeProvider;
      this.userInteractorProvider = userInteractorProvider;
      this.datasourceProvider = datasourceProvider;
   }

   public static SocketControllerListFactory create(DependencyProvider listProvider, DependencyProvider tokenProvider, DependencyProvider scopeProvider, DependencyProvider userInteractorProvider, DependencyProvider datasourceProvider) {
      return new SocketControllerListFactory(listProvider, tokenProvider, scopeProvider, userInteractorProvider, datasourceProvider);
   }

   public static FSFreddySocketController provideSocketControllerList(List list, HttpClient httpClient, O_2 coroutineScope, AuthenticatedUserInteractor userInteractor, CommonBusinessRemoteDatasource datasource) {
      return (FSFreddySocketController)NullChecks.checkNotNull(FreddyFactory.Companion.provideSocketControllerList(list, httpClient, coroutineScope, userInteractor, datasource));
   }

   @Override
   public FSFreddySocketController get() {
      // The list is cast as a raw List, so its elements are not checked here.
      return provideSocketControllerList((List)this.listProvider.get(), (HttpClient)this.tokenProvider.get(), (O_2)this.scopeProvider.get(), (AuthenticatedUserInteractor)this.userInteractorProvider.get(), (CommonBusinessRemoteDatasource)this.datasourceProvider.get());
   }
}
