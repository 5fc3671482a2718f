/*
 * Dagger factory that builds a TicketCreateHybridWebPresenter from a user interactor, a ticket
 * interactor and an Android Context. On each call, get() pulls one value from each provider and
 * hands them to createUserTicketPresenter, which calls the presenter constructor. newInstance
 * builds the factory itself.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class UserTicketPresenterFactory implements Factory {
  /**
   * Raw providers whose types are fixed only by the casts in get(), which throw ClassCastException
   * on a mismatch.
   */
  private final Provider userInteractorProvider;

  private final Provider ticketInteractorProvider;

  private final Provider contextProvider;

  public UserTicketPresenterFactory(Provider userInteractorProvider,
                                    Provider ticketInteractorProvider,
                                    Provider contextProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.ticketInteractorProvider = ticketInteractorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call creates a new presenter with freshly provided dependencies rather than returning a
   * cached one.
   */
  @Override
  public TicketCreateHybridWebPresenter get() {
    return createUserTicketPresenter((UserInteractor) userInteractorProvider.get(), (TicketInteractor) ticketInteractorProvider.get(), (Context) contextProvider.get());
  }

  public static UserTicketPresenterFactory newInstance(Provider userInteractorProvider,
                                                       Provider ticketInteractorProvider,
                                                       Provider contextProvider) {
    return new UserTicketPresenterFactory(userInteractorProvider, ticketInteractorProvider, contextProvider);
  }

  public static TicketCreateHybridWebPresenter createUserTicketPresenter(UserInteractor userInteractor,
                                                            TicketInteractor ticketInteractor,
                                                            Context context) {
    return new TicketCreateHybridWebPresenter(userInteractor, ticketInteractor, context);
  }
}
