package app.ticket.mapper2;

import provider.DependencyProvider;

import app.di.factories.AdditionalActionMapper;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds a new QuickActionErrorMapper on each get(). No instance is kept between calls.
 */
public final class ScopedRepositoryFactory implements Factory {
  private final DependencyProvider scopeProvider;

  private final DependencyProvider dependencyProvider;

  public ScopedRepositoryFactory(DependencyProvider scopeProvider,
      DependencyProvider dependencyProvider) {
    this.scopeProvider = scopeProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ScopedRepositoryFactory create(DependencyProvider scopeProvider,
      DependencyProvider dependencyProvider) {
    return new ScopedRepositoryFactory(scopeProvider, dependencyProvider);
  }

  public static QuickActionErrorMapper newInstance(K_2 scope, AdditionalActionMapper dependency) {
    return new QuickActionErrorMapper(scope, dependency);
  }

  @Override
  public QuickActionErrorMapper get() {
    // Scope is resolved before the AdditionalActionMapper. A provider of the wrong type throws
    // ClassCastException on this call.
    return newInstance((K_2) scopeProvider.get(), (AdditionalActionMapper) dependencyProvider.get());
  }
}
