package app.ticket.mapper2;

import provider.DependencyProvider;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds TicketQueryMapper, which needs only the scope. Every get() constructs a new one.
 */
public final class SimpleScopedFactory implements Factory {
  private final DependencyProvider scopeProvider;

  public SimpleScopedFactory(DependencyProvider scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static SimpleScopedFactory create(DependencyProvider scopeProvider) {
    return new SimpleScopedFactory(scopeProvider);
  }

  public static TicketQueryMapper newInstance(K_2 scope) {
    return new TicketQueryMapper(scope);
  }

  @Override
  public TicketQueryMapper get() {
    // Throws ClassCastException if the provider does not yield a K_2.
    return newInstance((K_2) scopeProvider.get());
  }
}
