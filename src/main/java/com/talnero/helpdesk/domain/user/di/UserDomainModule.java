/*
 * Binds UserInteractorImpl to the UserInteractor interface through a single abstract method. The
 * Compose stability annotation and the $stable field carry stability metadata for the class.
 */
package com.talnero.helpdesk.domain.user.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.domain.user.interactor.impl.UserInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class UserDomainModule {
    public static final int $stable = 0;

    public abstract UserInteractor bindUserInteractor(UserInteractorImpl impl);
}
