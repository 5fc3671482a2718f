package app.ticket.presenter;

import app.ticket.mapper.TicketListItemConverter;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import pd.c_2;

/**
 * Creates a new TicketGroupsPresenter on every get() from three providers.
 */
public final class ItemListPresenterFactory implements c_2<TicketGroupsPresenter> {
    private final a_2<List> listProvider;
    private final a_2<TicketListItemConverter> repositoryProvider;
    private final a_2<UserInteractor> interactorProvider;

    public ItemListPresenterFactory(
            a_2<UserInteractor> interactorProvider,
            a_2<TicketListItemConverter> repositoryProvider,
            a_2<List> listProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.listProvider = listProvider;
    }

    public static ItemListPresenterFactory create(
            a_2<UserInteractor> interactorProvider,
            a_2<TicketListItemConverter> repositoryProvider,
            a_2<List> listProvider) {
        return new ItemListPresenterFactory(interactorProvider, repositoryProvider, listProvider);
    }

    /**
     * The List is raw, so its element type is not checked when it is passed on.
     */
    public static TicketGroupsPresenter newInstance(UserInteractor p0, TicketListItemConverter p1, List p2) {
        return new TicketGroupsPresenter(p0, p1, p2);
    }

    @Override
    public TicketGroupsPresenter get() {
        return newInstance(interactorProvider.get(), repositoryProvider.get(), listProvider.get());
    }
}
