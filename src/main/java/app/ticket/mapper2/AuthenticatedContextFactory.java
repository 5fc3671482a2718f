package app.ticket.mapper2;

import provider.DependencyProvider;

import android.content.Context;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds a new FormFieldFilterMapper on each get() from the scope, a Context and an
 * AuthenticatedUserInteractor.
 */
public final class AuthenticatedContextFactory implements Factory {
  private final DependencyProvider scopeProvider;

  private final DependencyProvider context;

  private final DependencyProvider authenticatedUserInteractor;

  /**
   * context and authenticatedUserInteractor share one declared type. Swapping them compiles but
   * breaks the casts in get().
   */
  public AuthenticatedContextFactory(DependencyProvider scopeProvider, DependencyProvider context,
      DependencyProvider authenticatedUserInteractor) {
    this.scopeProvider = scopeProvider;
    this.context = context;
    this.authenticatedUserInteractor = authenticatedUserInteractor;
  }

  public static AuthenticatedContextFactory create(DependencyProvider scopeProvider,
      DependencyProvider context, DependencyProvider authenticatedUserInteractor) {
    return new AuthenticatedContextFactory(scopeProvider, context, authenticatedUserInteractor);
  }

  public static FormFieldFilterMapper newInstance(K_2 scope, Context dependency,
      AuthenticatedUserInteractor dependency2) {
    return new FormFieldFilterMapper(scope, dependency, dependency2);
  }

  @Override
  public FormFieldFilterMapper get() {
    // The casts are unchecked, so a provider yielding the wrong type throws ClassCastException on
    // this call.
    return newInstance((K_2) scopeProvider.get(), (Context) context.get(), (AuthenticatedUserInteractor) authenticatedUserInteractor.get());
  }
}
