package talnero.features.ticket.domain.helper.util;

import al.a_2;

import android.content.Context;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * The Context comes before the user interactor in the constructor, create and newInstance. A
 * swapped pair fails only at the casts in get().
 */
public final class TicketFilterFormUtils_Factory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 userInteractorProvider;

  public TicketFilterFormUtils_Factory(a_2 contextProvider,
      a_2 userInteractorProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TicketFilterFormUtils get() {
    // Both providers are read again, so each call returns a new TicketFilterFormUtils.
    return newInstance((Context) contextProvider.get(), (AuthenticatedUserInteractor) userInteractorProvider.get());
  }

  public static TicketFilterFormUtils_Factory create(
      a_2 contextProvider,
      a_2 userInteractorProvider) {
    return new TicketFilterFormUtils_Factory(contextProvider, userInteractorProvider);
  }

  public static TicketFilterFormUtils newInstance(Context context,
                                                  AuthenticatedUserInteractor userInteractor) {
    return new TicketFilterFormUtils(context, userInteractor);
  }
}
