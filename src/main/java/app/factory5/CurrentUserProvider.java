package app.factory5;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.user.User;

import al.a_2;
import pd.c_2;
import pd.e_2;

/**
 * Wraps a single source. Each get() resolves it and passes the UserInteractor to
 * RalmeFenList.UserFactory.provideUser.
 */
public final class CurrentUserProvider implements c_2 {
    private final a_2 userInteractorProvider;

    public CurrentUserProvider(a_2 userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static CurrentUserProvider create(a_2 userInteractorProvider) {
        return new CurrentUserProvider(userInteractorProvider);
    }

    /**
     * Can be called directly with a UserInteractor, without an instance of this class.
     */
    public static User provide(UserInteractor userInteractor) {
        return (User) e_2.c(RalmeFenList.UserFactory.provideUser(userInteractor));
    }

    @Override
    public User get() {
        return provide((UserInteractor) this.userInteractorProvider.get());
    }
}
