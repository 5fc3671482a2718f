/*
 * Supplies a CoroutineScope built from the CoroutineDispatcher that its provider returns. Each
 * get() calls createScope again with the current dispatcher, and the factory keeps no scope
 * between calls.
 */
package app.factory5;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import coroutines.scope.CoroutineDispatchers;

/**
 * Turns the value from dispatcherProvider into an CoroutineScope scope via
 * CoroutineDispatchers.createScope.
 */
public final class ScopeFactory implements Factory {
   /**
    * Must yield a CoroutineDispatcher; any other type fails the cast in get().
    */
   private final Provider dispatcherProvider;

   public ScopeFactory(Provider dispatcherProvider) {
      this.dispatcherProvider = dispatcherProvider;
   }

   public static ScopeFactory create(Provider dispatcherProvider) {
      return new ScopeFactory(dispatcherProvider);
   }

   public static CoroutineScope provideCoroutineScope(CoroutineDispatcher dispatcher) {
      // A null scope is rejected with NullPointerException.
      return (CoroutineScope)Preconditions.checkNotNull(CoroutineDispatchers.INSTANCE.createScope(dispatcher));
   }

   @Override
   public CoroutineScope get() {
      return provideCoroutineScope((CoroutineDispatcher)this.dispatcherProvider.get());
   }
}
