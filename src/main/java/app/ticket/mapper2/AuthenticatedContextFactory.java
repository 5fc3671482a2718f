/*
 * Supplies FormFieldFilterMapper instances through Dagger's Factory contract from three providers:
 * a CoroutineDispatcher, an Android Context and an AuthenticatedUserInteractor. get() asks each
 * provider once, in that order, and passes the results to newInstance, which calls the mapper
 * constructor, so every get() call yields a new mapper.
 */
package app.ticket.mapper2;

import javax.inject.Provider;

import android.content.Context;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AuthenticatedContextFactory implements Factory {
  private final Provider scopeProvider;

  private final Provider context;

  private final Provider authenticatedUserInteractor;

  public AuthenticatedContextFactory(Provider scopeProvider, Provider context,
      Provider authenticatedUserInteractor) {
    this.scopeProvider = scopeProvider;
    this.context = context;
    this.authenticatedUserInteractor = authenticatedUserInteractor;
  }

  public static AuthenticatedContextFactory create(Provider scopeProvider,
      Provider context, Provider authenticatedUserInteractor) {
    return new AuthenticatedContextFactory(scopeProvider, context, authenticatedUserInteractor);
  }

  public static FormFieldFilterMapper newInstance(CoroutineDispatcher scope, Context dependency,
      AuthenticatedUserInteractor dependency2) {
    return new FormFieldFilterMapper(scope, dependency, dependency2);
  }

  @Override
  public FormFieldFilterMapper get() {
    // The providers are raw, so each value is cast here. A provider that yields the wrong type
    // fails with ClassCastException on this call, not when the factory is built.
    return newInstance((CoroutineDispatcher) scopeProvider.get(), (Context) context.get(), (AuthenticatedUserInteractor) authenticatedUserInteractor.get());
  }
}
