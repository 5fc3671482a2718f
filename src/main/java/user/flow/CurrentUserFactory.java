/*
 * Supplies the current User for injection: get fetches a UserInteractor from its provider and
 * passes it to provideCurrentUser, which asks UserProvider.Factory.currentUser on every call and
 * keeps nothing.
 */
package user.flow;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import talnero.libraries.user.data.model.user.User;
import javax.inject.Provider;

public final class CurrentUserFactory implements Factory<User> {
    private final Provider interactorProvider;

    public CurrentUserFactory(Provider dependencyProvider) {
        this.interactorProvider = dependencyProvider;
    }

    public static CurrentUserFactory create(Provider dependencyProvider) {
        return new CurrentUserFactory(dependencyProvider);
    }

    public static User provideCurrentUser(UserInteractor userInteractor) {
        // checkNotNullFromProvides throws on a null result, so the failure happens here rather
        // than wherever the user is used.
        return (User) Preconditions.checkNotNullFromProvides(UserProvider.Factory.currentUser(userInteractor));
    }

    @Override
    public User get() {
        return provideCurrentUser((UserInteractor) this.interactorProvider.get());
    }
}
