/*
 * Builds a GetAgentTicketListParamMapper from a CoroutineDispatcher and a kotlinx.serialization
 * Json instance, each supplied by a Provider.
 */
package app.ticket.mapper2;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ScopedCacheFactory implements Factory {
  private final Provider scopeProvider;

  private final Provider dependencyProvider;

  public ScopedCacheFactory(Provider scopeProvider,
      Provider dependencyProvider) {
    this.scopeProvider = scopeProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ScopedCacheFactory create(Provider scopeProvider,
      Provider dependencyProvider) {
    return new ScopedCacheFactory(scopeProvider, dependencyProvider);
  }

  public static GetAgentTicketListParamMapper newInstance(CoroutineDispatcher scope, Json dependency) {
    return new GetAgentTicketListParamMapper(scope, dependency);
  }

  @Override
  public GetAgentTicketListParamMapper get() {
    // dependencyProvider must yield a Json instance. Any other type fails the cast here with
    // ClassCastException when get() is called, because the raw Provider fields get no type check
    // at construction.
    return newInstance((CoroutineDispatcher) scopeProvider.get(), (Json) dependencyProvider.get());
  }
}
