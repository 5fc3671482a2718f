/*
 * Factory that holds five raw Providers and builds a new WatchTicketsPresenter on each get(). The
 * provider order matches the constructor order: user interactor, ticket interactor, query string,
 * item list, use case. newInstance builds the same presenter from plain values.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import app.args.UserItem;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.actions.WatchTicketsUseCase;

import java.util.List;

import dagger.internal.Factory;

/**
 * Each provider is read again on every get(), so no presenter is shared between calls.
 */
public final class WatchTicketsPresenterProvider implements Factory {

    private final Provider userInteractorProvider;
    private final Provider ticketInteractorProvider;
    private final Provider queryProvider;
    private final Provider ticketsProvider;
    private final Provider watchUseCaseProvider;

    public WatchTicketsPresenterProvider(
        Provider userInteractorProvider,
        Provider ticketInteractorProvider,
        Provider queryProvider,
        Provider ticketsProvider,
        Provider watchUseCaseProvider
    ) {
        this.userInteractorProvider = userInteractorProvider;
        this.ticketInteractorProvider = ticketInteractorProvider;
        this.queryProvider = queryProvider;
        this.ticketsProvider = ticketsProvider;
        this.watchUseCaseProvider = watchUseCaseProvider;
    }

    public static WatchTicketsPresenterProvider create(
        Provider userInteractorProvider,
        Provider ticketInteractorProvider,
        Provider queryProvider,
        Provider ticketsProvider,
        Provider watchUseCaseProvider
    ) {
        // Static entry point that does the same as the constructor.
        return new WatchTicketsPresenterProvider(
            userInteractorProvider,
            ticketInteractorProvider,
            queryProvider,
            ticketsProvider,
            watchUseCaseProvider
        );
    }

    public static WatchTicketsPresenter newInstance(
        UserInteractor userInteractor,
        TicketInteractor ticketInteractor,
        String query,
        List<UserItem> tickets,
        WatchTicketsUseCase watchTicketsUseCase
    ) {
        // Passes its arguments straight through, in order, to the WatchTicketsPresenter
        // constructor.
        return new WatchTicketsPresenter(userInteractor, ticketInteractor, query, tickets, watchTicketsUseCase);
    }

    @Override
    public WatchTicketsPresenter get() {
        // Each value is cast to its parameter type. The List cast does not check its element type,
        // so a wrong element type shows up only when an element is used as a UserItem.
        return newInstance(
            (UserInteractor) userInteractorProvider.get(),
            (TicketInteractor) ticketInteractorProvider.get(),
            (String) queryProvider.get(),
            (List) ticketsProvider.get(),
            (WatchTicketsUseCase) watchUseCaseProvider.get()
        );
    }
}
