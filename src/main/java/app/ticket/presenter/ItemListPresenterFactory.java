/*
 * Provides TicketGroupsPresenter instances for Dagger from a user interactor, a
 * TicketListItemConverter and a raw List. Each get call resolves all three providers and passes
 * them in that order to the presenter constructor.
 */
package app.ticket.presenter;

import app.ticket.mapper.TicketListItemConverter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import dagger.internal.Factory;

public final class ItemListPresenterFactory implements Factory<TicketGroupsPresenter> {
    /**
     * Raw List type: no element type is checked here, and the presenter receives whatever the
     * bound provider yields.
     */
    private final Provider<List> listProvider;
    private final Provider<TicketListItemConverter> repositoryProvider;
    private final Provider<UserInteractor> interactorProvider;

    public ItemListPresenterFactory(
            Provider<UserInteractor> interactorProvider,
            Provider<TicketListItemConverter> repositoryProvider,
            Provider<List> listProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.listProvider = listProvider;
    }

    public static ItemListPresenterFactory create(
            Provider<UserInteractor> interactorProvider,
            Provider<TicketListItemConverter> repositoryProvider,
            Provider<List> listProvider) {
        return new ItemListPresenterFactory(interactorProvider, repositoryProvider, listProvider);
    }

    public static TicketGroupsPresenter newInstance(UserInteractor p0, TicketListItemConverter p1, List p2) {
        return new TicketGroupsPresenter(p0, p1, p2);
    }

    @Override
    public TicketGroupsPresenter get() {
        // Builds a new presenter on each call. The list provider's scoping decides whether
        // presenters share one list.
        return newInstance(interactorProvider.get(), repositoryProvider.get(), listProvider.get());
    }
}
