/*
 * Dagger factory that builds a CannedResponsesPresenter from four Providers. get() reads each
 * provider on every call and casts the value to the matching constructor parameter type, so a
 * provider bound to the wrong type fails only at runtime with ClassCastException.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import app.ticket.mapper.CannedResponseMapper;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class CannedResponsesPresenterFactory implements Factory {
  private final Provider userInteractorProvider;

  private final Provider ticketInteractorProvider;

  private final Provider mapperProvider;

  private final Provider workspaceIdProvider;

  public CannedResponsesPresenterFactory(Provider userInteractorProvider,
      Provider ticketInteractorProvider, Provider mapperProvider,
      Provider workspaceIdProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.ticketInteractorProvider = ticketInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.workspaceIdProvider = workspaceIdProvider;
  }

  /**
   * Each call returns a new presenter; nothing is cached here.
   */
  @Override
  public CannedResponsesPresenter get() {
    return createPresenter((UserInteractor) userInteractorProvider.get(), (TicketInteractor) ticketInteractorProvider.get(), (CannedResponseMapper) mapperProvider.get(), (String) workspaceIdProvider.get());
  }

  /**
   * Static form of the constructor, with the same four providers in the same order.
   */
  public static CannedResponsesPresenterFactory newInstance(
      Provider userInteractorProvider, Provider ticketInteractorProvider,
      Provider mapperProvider, Provider workspaceIdProvider) {
    return new CannedResponsesPresenterFactory(userInteractorProvider, ticketInteractorProvider, mapperProvider, workspaceIdProvider);
  }

  /**
   * Builds the presenter directly from already resolved values, bypassing the providers.
   */
  public static CannedResponsesPresenter createPresenter(UserInteractor userInteractor,
      TicketInteractor ticketInteractor, CannedResponseMapper mapper, String workspaceId) {
    return new CannedResponsesPresenter(userInteractor, ticketInteractor, mapper, workspaceId);
  }
}
