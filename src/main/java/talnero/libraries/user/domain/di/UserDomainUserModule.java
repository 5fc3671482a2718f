/*
 * Binds two domain interfaces to their implementations: AuthenticatedUserInteractor to
 * AuthenticatedUserInteractorImpl, and UserPrivilegeInteractor to UserPrivilegeInteractorImpl.
 * Each abstract method takes the implementation and returns it as the interface.
 */
package talnero.libraries.user.domain.di;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;
import talnero.libraries.user.domain.interactor.impl.AuthenticatedUserInteractorImpl;
import talnero.libraries.user.domain.interactor.impl.UserPrivilegeInteractorImpl;

public abstract class UserDomainUserModule {
    public abstract AuthenticatedUserInteractor bindAuthenticatedUserInteractor(AuthenticatedUserInteractorImpl authenticatedUserInteractorImpl);

    public abstract UserPrivilegeInteractor bindUserPrivilegeInteractor(UserPrivilegeInteractorImpl userPrivilegeInteractorImpl);
}
