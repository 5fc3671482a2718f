package app.ticket.presenter;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Both get() and createUserTicketPresenter return a TicketCreateHybridWebPresenter.
 */
public final class UserTicketPresenterFactory implements c_2 {
  private final a_2 userInteractorProvider;

  private final a_2 ticketInteractorProvider;

  private final a_2 contextProvider;

  public UserTicketPresenterFactory(a_2 userInteractorProvider,
                                    a_2 ticketInteractorProvider,
                                    a_2 contextProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.ticketInteractorProvider = ticketInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketCreateHybridWebPresenter get() {
    // The providers are read on every call, so each call yields a new presenter. A provider of the
    // wrong type fails its cast here.
    return createUserTicketPresenter((UserInteractor) userInteractorProvider.get(), (TicketInteractor) ticketInteractorProvider.get(), (Context) contextProvider.get());
  }

  public static UserTicketPresenterFactory newInstance(a_2 userInteractorProvider,
                                                       a_2 ticketInteractorProvider,
                                                       a_2 contextProvider) {
    return new UserTicketPresenterFactory(userInteractorProvider, ticketInteractorProvider, contextProvider);
  }

  public static TicketCreateHybridWebPresenter createUserTicketPresenter(UserInteractor userInteractor,
                                                            TicketInteractor ticketInteractor,
                                                            Context context) {
    return new TicketCreateHybridWebPresenter(userInteractor, ticketInteractor, context);
  }
}
