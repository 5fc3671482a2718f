package app.ticket.presenter;

import al.a_2;

import app.ticket.mapper.CannedResponseMapper;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Builds a new CannedResponsesPresenter on each get() call. The workspace ID is read at that
 * moment and fixed for that presenter's lifetime.
 */
public final class CannedResponsesPresenterFactory implements c_2 {
  private final a_2 userInteractorProvider;

  private final a_2 ticketInteractorProvider;

  private final a_2 mapperProvider;

  private final a_2 workspaceIdProvider;

  public CannedResponsesPresenterFactory(a_2 userInteractorProvider,
      a_2 ticketInteractorProvider, a_2 mapperProvider,
      a_2 workspaceIdProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.ticketInteractorProvider = ticketInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.workspaceIdProvider = workspaceIdProvider;
  }

  @Override
  public CannedResponsesPresenter get() {
    // The casts are checked only at runtime. workspaceIdProvider must yield a String, or get()
    // throws ClassCastException.
    return createPresenter((UserInteractor) userInteractorProvider.get(), (TicketInteractor) ticketInteractorProvider.get(), (CannedResponseMapper) mapperProvider.get(), (String) workspaceIdProvider.get());
  }

  public static CannedResponsesPresenterFactory newInstance(
      a_2 userInteractorProvider, a_2 ticketInteractorProvider,
      a_2 mapperProvider, a_2 workspaceIdProvider) {
    return new CannedResponsesPresenterFactory(userInteractorProvider, ticketInteractorProvider, mapperProvider, workspaceIdProvider);
  }

  public static CannedResponsesPresenter createPresenter(UserInteractor userInteractor,
      TicketInteractor ticketInteractor, CannedResponseMapper mapper, String workspaceId) {
    return new CannedResponsesPresenter(userInteractor, ticketInteractor, mapper, workspaceId);
  }
}
