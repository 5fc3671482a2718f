/*
 * Builds a FilterSaveAsPresenter from a privilege interactor and a user interactor. Each is read
 * from an untyped provider and cast in get(), and the static create then passes them, privilege
 * first, to the presenter constructor.
 */
package app.ticket2;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import dagger.internal.Factory;

public final class UserPrivilegeFactory implements Factory<FilterSaveAsPresenter> {
    private final Provider userInteractorProvider;

    private final Provider userPrivilegeInteractorProvider;

    /**
     * Privilege provider first, then user, matching create and the presenter constructor. Both are
     * typed Provider, so a swap compiles and then fails at the casts in get().
     */
    public UserPrivilegeFactory(Provider userPrivilegeInteractorProvider,
                                Provider userInteractorProvider) {
        this.userPrivilegeInteractorProvider = userPrivilegeInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public FilterSaveAsPresenter get() {
        // Reads the privilege provider before the user provider and builds a new presenter on each
        // call.
        return create((UserPrivilegeInteractor) this.userPrivilegeInteractorProvider.get(), (UserInteractor) this.userInteractorProvider.get());
    }

    public static UserPrivilegeFactory newInstance(Provider userPrivilegeInteractorProvider,
                                              Provider userInteractorProvider) {
        return new UserPrivilegeFactory(userPrivilegeInteractorProvider, userInteractorProvider);
    }

    public static FilterSaveAsPresenter create(UserPrivilegeInteractor userPrivilegeInteractor,
                                       UserInteractor userInteractor) {
        // Can be called directly when both interactors are already available, without going
        // through the providers.
        return new FilterSaveAsPresenter(userPrivilegeInteractor, userInteractor);
    }
}
