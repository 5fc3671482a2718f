package user;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.user.User;

import pd.c_2;
import pd.e_2;

public final class UserProvider2 implements c_2<User> {
    private final a_2<UserInteractor> interactorProvider;

    public UserProvider2(a_2<UserInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static UserProvider2 create(a_2<UserInteractor> interactorProvider) {
        return new UserProvider2(interactorProvider);
    }

    /**
     * Static entry point that delegates to UserProvider.Companion.provideUser and passes the
     * result through e_2.c.
     */
    public static User provideUser(UserInteractor interactor) {
        return e_2.c(UserProvider.Companion.provideUser(interactor));
    }

    /**
     * Fetches the interactor on every call, so this class holds no User between calls.
     */
    @Override
    public User get() {
        return provideUser(interactorProvider.get());
    }
}
