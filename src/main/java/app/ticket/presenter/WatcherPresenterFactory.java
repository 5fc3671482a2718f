/*
 * Dagger factory that builds a TicketWatchersPresenter from seven providers passed by position.
 * get() reads each provider once, casts the raw values and passes them through createWatchers to
 * the presenter constructor in the same order, so each call returns a new presenter.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;
import app.ticket.mapper.UserListConverter;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.GetWatcherIdsUseCase;

import java.util.List;

import dagger.internal.Factory;

public final class WatcherPresenterFactory implements Factory<TicketWatchersPresenter> {
    private final Provider analyticsProvider;
    private final Provider ticketIdProvider;
    private final Provider listProvider;
    private final Provider ticketInteractorProvider;
    private final Provider userInteractorProvider;
    private final Provider watcherSourceProvider;
    private final Provider watcherIdsUseCaseProvider;

    /**
     * Positions map as 1 UserInteractor, 2 TicketInteractor, 3 AnalyticsTracker, 4
     * UserListConverter, 5 ticket id string, 6 List, 7 GetWatcherIdsUseCase. A mismatch fails as a
     * ClassCastException in get(), except that the raw List cast does not check element types.
     */
    public WatcherPresenterFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6, Provider dependencyProvider7) {
        this.userInteractorProvider = dependencyProvider;
        this.ticketInteractorProvider = dependencyProvider2;
        this.analyticsProvider = dependencyProvider3;
        this.watcherSourceProvider = dependencyProvider4;
        this.ticketIdProvider = dependencyProvider5;
        this.listProvider = dependencyProvider6;
        this.watcherIdsUseCaseProvider = dependencyProvider7;
    }

    public static WatcherPresenterFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6, Provider dependencyProvider7) {
        return new WatcherPresenterFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7);
    }

    /**
     * str and list go unchanged into the fifth and sixth parameters of the presenter constructor.
     */
    public static TicketWatchersPresenter createWatchers(UserInteractor userInteractor, TicketInteractor ticketInteractor, AnalyticsTracker analyticsTracker, UserListConverter userListConverter, String str, List list, GetWatcherIdsUseCase getWatcherIdsUseCase) {
        return new TicketWatchersPresenter(userInteractor, ticketInteractor, analyticsTracker, userListConverter, str, list, getWatcherIdsUseCase);
    }

    @Override
    public TicketWatchersPresenter get() {
        return createWatchers((UserInteractor) this.userInteractorProvider.get(), (TicketInteractor) this.ticketInteractorProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (UserListConverter) this.watcherSourceProvider.get(), (String) this.ticketIdProvider.get(), (List) this.listProvider.get(), (GetWatcherIdsUseCase) this.watcherIdsUseCaseProvider.get());
    }
}
