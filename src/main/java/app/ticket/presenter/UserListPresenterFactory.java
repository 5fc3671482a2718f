package app.ticket.presenter;

import al.a_2;

import app.ticket.mapper.TicketListItemConverter;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import pd.c_2;

/**
 * get() builds a new TicketSelectionPresenter on every call, from whatever the three fields yield
 * at that moment.
 */
public final class UserListPresenterFactory implements c_2 {
    private final a_2 userInteractorProvider;

    /**
     * get() casts this value to TicketListItemConverter and listProvider's value to a raw List.
     * Either mismatch throws ClassCastException in get().
     */
    private final a_2 repositoryProvider;

    private final a_2 listProvider;

    public UserListPresenterFactory(a_2 userInteractorProvider,
            a_2 repositoryProvider, a_2 listProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.repositoryProvider = repositoryProvider;
        this.listProvider = listProvider;
    }

    @Override
    public TicketSelectionPresenter get() {
        return createUserList((UserInteractor) userInteractorProvider.get(), (TicketListItemConverter) repositoryProvider.get(), (List) listProvider.get());
    }

    public static UserListPresenterFactory newInstance(a_2 userInteractorProvider,
            a_2 repositoryProvider, a_2 listProvider) {
        return new UserListPresenterFactory(userInteractorProvider, repositoryProvider, listProvider);
    }

    public static TicketSelectionPresenter createUserList(UserInteractor userInteractor,
            TicketListItemConverter repository, List list) {
        return new TicketSelectionPresenter(userInteractor, repository, list);
    }
}
