/*
 * Builds the current User by resolving a UserInteractor from the stored source and handing it to
 * RalmeFenList.UserFactory.provideUser. The constructor and create only store the source, so
 * nothing is resolved until get() runs, and each get() resolves it again.
 */
package app.factory5;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.user.User;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps a single source. Each get() resolves it and passes the UserInteractor to
 * RalmeFenList.UserFactory.provideUser.
 */
public final class CurrentUserProvider implements Factory {
    private final Provider userInteractorProvider;

    public CurrentUserProvider(Provider userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static CurrentUserProvider create(Provider userInteractorProvider) {
        return new CurrentUserProvider(userInteractorProvider);
    }

    public static User provide(UserInteractor userInteractor) {
        // checkNotNullFromProvides throws a NullPointerException if provideUser returns null, so
        // this path never hands back a null User.
        return (User) Preconditions.checkNotNullFromProvides(RalmeFenList.UserFactory.provideUser(userInteractor));
    }

    @Override
    public User get() {
        return provide((UserInteractor) this.userInteractorProvider.get());
    }
}
