/*
 * Dagger factory that builds a TicketSelectionPresenter from a UserInteractor, a
 * TicketListItemConverter and a raw List, each read from its Provider on every get() call.
 * repositoryProvider is read as TicketListItemConverter and listProvider as List.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import app.ticket.mapper.TicketListItemConverter;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import dagger.internal.Factory;

public final class UserListPresenterFactory implements Factory {
    private final Provider userInteractorProvider;

    private final Provider repositoryProvider;

    private final Provider listProvider;

    public UserListPresenterFactory(Provider userInteractorProvider,
            Provider repositoryProvider, Provider listProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.repositoryProvider = repositoryProvider;
        this.listProvider = listProvider;
    }

    /**
     * Each call resolves all three providers and returns a new presenter. A provider value of
     * another type fails with ClassCastException.
     */
    @Override
    public TicketSelectionPresenter get() {
        return createUserList((UserInteractor) userInteractorProvider.get(), (TicketListItemConverter) repositoryProvider.get(), (List) listProvider.get());
    }

    public static UserListPresenterFactory newInstance(Provider userInteractorProvider,
            Provider repositoryProvider, Provider listProvider) {
        return new UserListPresenterFactory(userInteractorProvider, repositoryProvider, listProvider);
    }

    /**
     * Static pass-through to the TicketSelectionPresenter constructor, usable with already
     * resolved values.
     */
    public static TicketSelectionPresenter createUserList(UserInteractor userInteractor,
            TicketListItemConverter repository, List list) {
        return new TicketSelectionPresenter(userInteractor, repository, list);
    }
}
