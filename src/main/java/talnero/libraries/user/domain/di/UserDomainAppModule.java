/*
 * Binds UserInteractor2 to UserInteractor2Impl, so requests for the interface get the
 * implementation.
 */
package talnero.libraries.user.domain.di;

import talnero.libraries.user.domain.interactor.UserInteractor2;
import talnero.libraries.user.domain.interactor.impl.UserInteractor2Impl;

public abstract class UserDomainAppModule {
    public abstract UserInteractor2 bindUserInteractor2(UserInteractor2Impl userInteractor2Impl);
}
