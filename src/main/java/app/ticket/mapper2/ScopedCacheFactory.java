package app.ticket.mapper2;

import provider.DependencyProvider;

import session.SessionStore;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds a new GetAgentTicketListParamMapper on every get(). Nothing is cached here, whatever the
 * class name suggests.
 */
public final class ScopedCacheFactory implements Factory {
  private final DependencyProvider scopeProvider;

  private final DependencyProvider dependencyProvider;

  public ScopedCacheFactory(DependencyProvider scopeProvider,
      DependencyProvider dependencyProvider) {
    this.scopeProvider = scopeProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ScopedCacheFactory create(DependencyProvider scopeProvider,
      DependencyProvider dependencyProvider) {
    return new ScopedCacheFactory(scopeProvider, dependencyProvider);
  }

  public static GetAgentTicketListParamMapper newInstance(K_2 scope, SessionStore dependency) {
    return new GetAgentTicketListParamMapper(scope, dependency);
  }

  @Override
  public GetAgentTicketListParamMapper get() {
    // The casts are unchecked, so a provider of the wrong type fails here with ClassCastException,
    // not at construction.
    return newInstance((K_2) scopeProvider.get(), (SessionStore) dependencyProvider.get());
  }
}
