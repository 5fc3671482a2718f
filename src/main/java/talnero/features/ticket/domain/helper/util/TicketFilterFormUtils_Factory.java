/*
 * Builds a TicketFilterFormUtils for Dagger from an Android Context and an
 * AuthenticatedUserInteractor. get reads both stored providers on each call, casts their values
 * and forwards them to newInstance in context, then interactor order. create wraps the
 * constructor.
 */
package talnero.features.ticket.domain.helper.util;

import javax.inject.Provider;

import android.content.Context;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class TicketFilterFormUtils_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider userInteractorProvider;

  public TicketFilterFormUtils_Factory(Provider contextProvider,
      Provider userInteractorProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TicketFilterFormUtils get() {
    // Both casts are checked only at run time; a wrong binding throws a ClassCastException here.
    return newInstance((Context) contextProvider.get(), (AuthenticatedUserInteractor) userInteractorProvider.get());
  }

  public static TicketFilterFormUtils_Factory create(
      Provider contextProvider,
      Provider userInteractorProvider) {
    return new TicketFilterFormUtils_Factory(contextProvider, userInteractorProvider);
  }

  public static TicketFilterFormUtils newInstance(Context context,
                                                  AuthenticatedUserInteractor userInteractor) {
    // Callers that skip the factory must supply both dependencies themselves, context first.
    return new TicketFilterFormUtils(context, userInteractor);
  }
}
