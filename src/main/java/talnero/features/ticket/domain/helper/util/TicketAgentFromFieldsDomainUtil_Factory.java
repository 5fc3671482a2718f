package talnero.features.ticket.domain.helper.util;

import al.a_2;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Both agent mapper factories take a provider whose value is cast to the type this factory builds.
 */
public final class TicketAgentFromFieldsDomainUtil_Factory implements c_2 {
  private final a_2 authenticatedUserInteractorProvider;

  public TicketAgentFromFieldsDomainUtil_Factory(
      a_2 authenticatedUserInteractorProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
  }

  @Override
  public TicketAgentFromFieldsDomainUtil get() {
    // Resolves the user interactor on each call and returns a new util every time.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get());
  }

  public static TicketAgentFromFieldsDomainUtil_Factory create(
      a_2 authenticatedUserInteractorProvider) {
    return new TicketAgentFromFieldsDomainUtil_Factory(authenticatedUserInteractorProvider);
  }

  public static TicketAgentFromFieldsDomainUtil newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor) {
    return new TicketAgentFromFieldsDomainUtil(authenticatedUserInteractor);
  }
}
