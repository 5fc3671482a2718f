/*
 * Builds a QuickActionErrorMapper from a CoroutineDispatcher and an AdditionalActionMapper. get()
 * reads both providers once per call and hands the values to newInstance, so each call returns a
 * new mapper.
 */
package app.ticket.mapper2;

import javax.inject.Provider;

import app.di.factories.AdditionalActionMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ScopedRepositoryFactory implements Factory {
  private final Provider scopeProvider;

  private final Provider dependencyProvider;

  public ScopedRepositoryFactory(Provider scopeProvider,
      Provider dependencyProvider) {
    this.scopeProvider = scopeProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ScopedRepositoryFactory create(Provider scopeProvider,
      Provider dependencyProvider) {
    return new ScopedRepositoryFactory(scopeProvider, dependencyProvider);
  }

  public static QuickActionErrorMapper newInstance(CoroutineDispatcher scope, AdditionalActionMapper dependency) {
    return new QuickActionErrorMapper(scope, dependency);
  }

  @Override
  public QuickActionErrorMapper get() {
    // dependencyProvider must supply an AdditionalActionMapper; if it supplies anything else, this
    // cast throws ClassCastException.
    return newInstance((CoroutineDispatcher) scopeProvider.get(), (AdditionalActionMapper) dependencyProvider.get());
  }
}
