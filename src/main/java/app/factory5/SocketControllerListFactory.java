/*
 * Builds an FSFreddySocketController by forwarding a List, an HttpClient, a CoroutineScope, an
 * AuthenticatedUserInteractor and a CommonBusinessRemoteDatasource to
 * FreddyFactory.Companion.provideSocketControllerList. It differs from SocketControllerFactory in
 * taking one List where that class takes the token and secret Strings. Each get() reads the five
 * providers in argument order and rejects a null result.
 */
package app.factory5;

import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource;
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import javax.inject.Provider;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import http.HttpClient;

public final class SocketControllerListFactory implements Factory {
   /**
    * Must yield the List passed as the first argument. Because List is raw here, its element type
    * is never checked.
    */
   private final Provider listProvider;

   private final Provider tokenProvider;

   private final Provider scopeProvider;

   private final Provider userInteractorProvider;

   private final Provider datasourceProvider;

   /**
    * Order is positional. tokenProvider must yield the HttpClient and scopeProvider the CoroutineScope scope,
    * whatever the names suggest.
    */
   public SocketControllerListFactory(Provider listProvider, Provider tokenProvider, Provider scopeProvider, Provider userInteractorProvider, Provider datasourceProvider) {
      this.listProvider = listProvider;
      this.tokenProvider = tokenProvider;
      this.scopeProvider = scopeProvider;
      this.userInteractorProvider = userInteractorProvider;
      this.datasourceProvider = datasourceProvider;
   }

   /**
    * Takes the providers in the constructor's order.
    */
   public static SocketControllerListFactory create(Provider listProvider, Provider tokenProvider, Provider scopeProvider, Provider userInteractorProvider, Provider datasourceProvider) {
      return new SocketControllerListFactory(listProvider, tokenProvider, scopeProvider, userInteractorProvider, datasourceProvider);
   }

   /**
    * Callable without an instance; the List is passed through unchanged and unchecked.
    */
   public static FSFreddySocketController provideSocketControllerList(List list, HttpClient httpClient, CoroutineScope coroutineScope, AuthenticatedUserInteractor userInteractor, CommonBusinessRemoteDatasource datasource) {
      return (FSFreddySocketController)Preconditions.checkNotNull(FreddyFactory.Companion.provideSocketControllerList(list, httpClient, coroutineScope, userInteractor, datasource));
   }

   @Override
   public FSFreddySocketController get() {
      // Providers are asked in argument order on every call, and none of their values are kept
      // between calls.
      return provideSocketControllerList((List)this.listProvider.get(), (HttpClient)this.tokenProvider.get(), (CoroutineScope)this.scopeProvider.get(), (AuthenticatedUserInteractor)this.userInteractorProvider.get(), (CommonBusinessRemoteDatasource)this.datasourceProvider.get());
   }
}
