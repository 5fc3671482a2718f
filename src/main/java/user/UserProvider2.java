/*
 * Dagger Factory that yields the current User. get pulls a UserInteractor from the injected
 * Provider on each call and passes it to provideUser, so this class keeps no User and looks it up
 * again on every get.
 */
package user;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.user.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProvider2 implements Factory<User> {
    private final Provider<UserInteractor> interactorProvider;

    public UserProvider2(Provider<UserInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static UserProvider2 create(Provider<UserInteractor> interactorProvider) {
        return new UserProvider2(interactorProvider);
    }

    /**
     * Static entry point that delegates to UserProvider.Companion.getCurrentUser and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static User provideUser(UserInteractor interactor) {
        // checkNotNullFromProvides throws NullPointerException when the lookup returns null, so
        // neither provideUser nor get ever returns null.
        return Preconditions.checkNotNullFromProvides(UserProvider.Companion.getCurrentUser(interactor));
    }

    @Override
    public User get() {
        return provideUser(interactorProvider.get());
    }
}
