package app.factory5;

import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource;
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import providers.DependencyProvider;
import kotlinx.coroutines.O_2;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;
import http.HttpClient;

/**
 * Builds an FSFreddySocketController through FreddyFactory.Companion from six providers.
 */
public final class SocketControllerFactory implements Factory {
   private final DependencyProvider tokenProvider;

   private final DependencyProvider secretProvider;

   private final DependencyProvider scopeProvider;

   private final DependencyProvider coroutineScopeProvider;

   private final DependencyProvider userInteractorProvider;

   private final DependencyProvider datasourceProvider;

   /**
    * Order is positional. Token and secret are both String, so swapping them compiles but passes
    * the values in the wrong slots. scopeProvider must yield the HttpClient, and
    * coroutineScopeProvider the O_2 scope.
    */
   public SocketControllerFactory(DependencyProvider tokenProvider, DependencyProvider secretProvider, DependencyProvider scopeProvider, DependencyProvider coroutineScopeProvider, DependencyProvider userInteractorProvider, DependencyProvider datasourceProvider) {
      this.tokenProvider = tokenProvider;
      this.secretProvider = secretProvider;
      this.scopeProvider = scopeProvider;
      this.coroutineScopeProvider = coroutineScopeProvider;
      this.userInteractorProvider = userInteractorProvider;
      this.datasourceProvider = datasourceProvider;
   }

   public static SocketControllerFactory create(DependencyProvider tokenProvider, DependencyProvider secretProvider, DependencyProvider scopeProvider, DependencyProvider coroutineScopeProvider, DependencyProvider userInteractorProvider, DependencyProvider datasourceProvider) {
      return new SocketControllerFactory(tokenProvider, secretProvider, scopeProvider, coroutineScopeProvider, userInteractorProvider, datasourceProvider);
   }

   public static FSFreddySocketController provideSocketController(String token, String secret, HttpClient httpClient, O_2 coroutineScope, AuthenticatedUserInteractor userInteractor, CommonBusinessRemoteDatasource datasource) {
      return (FSFreddySocketController)NullChecks.checkNotNull(FreddyFactory.Companion.provideSocketController(token, secret, httpClient, coroutineScope, userInteractor, datasource));
   }

   @Override
   public FSFreddySocketController get() {
      // A provider of another type fails here with ClassCastException, and only when get() runs.
      return provideSocketController((String)this.tokenProvider.get(), (String)this.secretProvider.get(), (HttpClient)this.scopeProvider.get(), (O_2)this.coroutineScopeProvider.get(), (AuthenticatedUserInteractor)this.userInteractorProvider.get(), (CommonBusinessRemoteDatasource)this.datasourceProvider.get());
   }
}
