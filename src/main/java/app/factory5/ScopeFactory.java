package app.factory5;

import providers.DependencyProvider;
import kotlinx.coroutines.K_2;
import kotlinx.coroutines.O_2;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Turns the value from dispatcherProvider into an O_2 scope via
 * FreddyFactory.Companion.provideCoroutineScope.
 */
public final class ScopeFactory implements Factory {
   private final DependencyProvider dispatcherProvider;

   public ScopeFactory(DependencyProvider dispatcherProvider) {
      this.dispatcherProvider = dispatcherProvider;
   }

   public static ScopeFactory create(DependencyProvider dispatcherProvider) {
      return new ScopeFactory(dispatcherProvider);
   }

   public static O_2 provideCoroutineScope(K_2 dispatcher) {
      return (O_2)NullChecks.checkNotNull(FreddyFactory.Companion.provideCoroutineScope(dispatcher));
   }

   @Override
   public O_2 get() {
      // Each get() calls provideCoroutineScope again. No scope is kept here.
      return provideCoroutineScope((K_2)this.dispatcherProvider.get());
   }
}
