package app.ticket.presenter;

import al.a_2;

import app.args.UserItem;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.actions.WatchTicketsUseCase;

import java.util.List;

import pd.c_2;

/**
 * Factory that builds a new WatchTicketsPresenter on every get(), resolving each provider at that
 * time.
 */
public final class WatchTicketsPresenterProvider implements c_2 {

    private final a_2 userInteractorProvider;
    private final a_2 ticketInteractorProvider;
    private final a_2 queryProvider;
    private final a_2 ticketsProvider;
    private final a_2 watchUseCaseProvider;

    public WatchTicketsPresenterProvider(
        a_2 userInteractorProvider,
        a_2 ticketInteractorProvider,
        a_2 queryProvider,
        a_2 ticketsProvider,
        a_2 watchUseCaseProvider
    ) {
        this.userInteractorProvider = userInteractorProvider;
        this.ticketInteractorProvider = ticketInteractorProvider;
        this.queryProvider = queryProvider;
        this.ticketsProvider = ticketsProvider;
        this.watchUseCaseProvider = watchUseCaseProvider;
    }

    public static WatchTicketsPresenterProvider create(
        a_2 userInteractorProvider,
        a_2 ticketInteractorProvider,
        a_2 queryProvider,
        a_2 ticketsProvider,
        a_2 watchUseCaseProvider
    ) {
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
        // Arguments reach the WatchTicketsPresenter constructor in the same order; query becomes
        // its watchedQuery.
        return new WatchTicketsPresenter(userInteractor, ticketInteractor, query, tickets, watchTicketsUseCase);
    }

    @Override
    public WatchTicketsPresenter get() {
        // The raw List cast is unchecked, so element types are only checked when items are later
        // read as UserItem.
        return newInstance(
            (UserInteractor) userInteractorProvider.get(),
            (TicketInteractor) ticketInteractorProvider.get(),
            (String) queryProvider.get(),
            (List) ticketsProvider.get(),
            (WatchTicketsUseCase) watchUseCaseProvider.get()
        );
    }
}
