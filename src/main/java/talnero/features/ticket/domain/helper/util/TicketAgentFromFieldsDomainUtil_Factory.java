/*
 * Builds a TicketAgentFromFieldsDomainUtil for Dagger from an AuthenticatedUserInteractor. get
 * asks the single stored provider for the interactor, casts it and passes it to newInstance, which
 * calls the constructor. The mapper factories use this result as one of their inputs.
 */
package talnero.features.ticket.domain.helper.util;

import javax.inject.Provider;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class TicketAgentFromFieldsDomainUtil_Factory implements Factory {
  private final Provider authenticatedUserInteractorProvider;

  public TicketAgentFromFieldsDomainUtil_Factory(
      Provider authenticatedUserInteractorProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
  }

  @Override
  public TicketAgentFromFieldsDomainUtil get() {
    // A provider of any other type fails here with a ClassCastException.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get());
  }

  public static TicketAgentFromFieldsDomainUtil_Factory create(
      Provider authenticatedUserInteractorProvider) {
    return new TicketAgentFromFieldsDomainUtil_Factory(authenticatedUserInteractorProvider);
  }

  public static TicketAgentFromFieldsDomainUtil newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor) {
    return new TicketAgentFromFieldsDomainUtil(authenticatedUserInteractor);
  }
}
