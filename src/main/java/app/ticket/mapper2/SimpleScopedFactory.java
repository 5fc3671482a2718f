/*
 * Builds a TicketQueryMapper whose only dependency is a CoroutineDispatcher, read from a single
 * Provider each time get() runs.
 */
package app.ticket.mapper2;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SimpleScopedFactory implements Factory {
  private final Provider scopeProvider;

  public SimpleScopedFactory(Provider scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static SimpleScopedFactory create(Provider scopeProvider) {
    return new SimpleScopedFactory(scopeProvider);
  }

  /**
   * Builds the mapper directly from a dispatcher the caller already has, without going through the
   * provider.
   */
  public static TicketQueryMapper newInstance(CoroutineDispatcher scope) {
    return new TicketQueryMapper(scope);
  }

  @Override
  public TicketQueryMapper get() {
    // Throws ClassCastException if the provider does not yield a CoroutineDispatcher.
    return newInstance((CoroutineDispatcher) scopeProvider.get());
  }
}
