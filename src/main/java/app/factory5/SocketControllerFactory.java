/*
 * Builds an FSFreddySocketController by forwarding a token String, a secret String, an HttpClient,
 * a CoroutineScope, an AuthenticatedUserInteractor and a CommonBusinessRemoteDatasource to
 * FreddyFactory.Companion.provideSocketController. The six providers are held from construction
 * and read only on get(), in argument order. Each get() therefore makes a new call with their
 * current values, and a null result throws NullPointerException.
 */
package app.factory5;

import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource;
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import http.HttpClient;

public final class SocketControllerFactory implements Factory {
   private final Provider tokenProvider;

   private final Provider secretProvider;

   private final Provider scopeProvider;

   private final Provider coroutineScopeProvider;

   private final Provider userInteractorProvider;

   private final Provider datasourceProvider;

   /**
    * Order is positional. Token and secret are both String, so swapping them compiles but passes
    * the values in the wrong slots. scopeProvider must yield the HttpClient, and
    * coroutineScopeProvider the CoroutineScope scope.
    */
   public SocketControllerFactory(Provider tokenProvider, Provider secretProvider, Provider scopeProvider, Provider coroutineScopeProvider, Provider userInteractorProvider, Provider datasourceProvider) {
      this.tokenProvider = tokenProvider;
      this.secretProvider = secretProvider;
      this.scopeProvider = scopeProvider;
      this.coroutineScopeProvider = coroutineScopeProvider;
      this.userInteractorProvider = userInteractorProvider;
      this.datasourceProvider = datasourceProvider;
   }

   /**
    * Takes the same six providers in the same positional order as the constructor.
    */
   public static SocketControllerFactory create(Provider tokenProvider, Provider secretProvider, Provider scopeProvider, Provider coroutineScopeProvider, Provider userInteractorProvider, Provider datasourceProvider) {
      return new SocketControllerFactory(tokenProvider, secretProvider, scopeProvider, coroutineScopeProvider, userInteractorProvider, datasourceProvider);
   }

   /**
    * Static, so callers that already hold the six values can build the controller without a
    * factory instance.
    */
   public static FSFreddySocketController provideSocketController(String token, String secret, HttpClient httpClient, CoroutineScope coroutineScope, AuthenticatedUserInteractor userInteractor, CommonBusinessRemoteDatasource datasource) {
      return (FSFreddySocketController)Preconditions.checkNotNull(FreddyFactory.Companion.provideSocketController(token, secret, httpClient, coroutineScope, userInteractor, datasource));
   }

   @Override
   public FSFreddySocketController get() {
      // Each cast is checked at run time. A provider bound to the wrong type throws
      // ClassCastException after the providers before it have already been asked.
      return provideSocketController((String)this.tokenProvider.get(), (String)this.secretProvider.get(), (HttpClient)this.scopeProvider.get(), (CoroutineScope)this.coroutineScopeProvider.get(), (AuthenticatedUserInteractor)this.userInteractorProvider.get(), (CommonBusinessRemoteDatasource)this.datasourceProvider.get());
   }
}
