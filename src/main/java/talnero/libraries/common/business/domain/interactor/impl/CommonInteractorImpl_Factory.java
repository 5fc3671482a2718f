/*
 * Dagger factory for CommonInteractorImpl that holds three Providers. On each get() it asks them,
 * in turn, for the authenticated-user interactor, the privilege interactor and the language util,
 * then casts the three values and hands them to newInstance. newInstance builds a new
 * CommonInteractorImpl on every call. The static newInstance can also be called directly with
 * ready dependencies, which skips the providers.
 */
package talnero.libraries.common.business.domain.interactor.impl;

import javax.inject.Provider;

import talnero.libraries.common.business.domain.util.LanguageUtil;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import dagger.internal.Factory;

public final class CommonInteractorImpl_Factory implements Factory {
    private final Provider authenticatedUserInteractorProvider;
    private final Provider languageUtilProvider;
    private final Provider userPrivilegeInteractorProvider;

    /**
     * The arguments are positional: first the authenticated-user provider, second the privilege
     * provider, third the language provider. This is not the order in which the fields are
     * declared, and a swap only shows up as a ClassCastException inside get().
     */
    public CommonInteractorImpl_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.authenticatedUserInteractorProvider = dependencyProvider;
        this.userPrivilegeInteractorProvider = dependencyProvider2;
        this.languageUtilProvider = dependencyProvider3;
    }

    public static CommonInteractorImpl_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new CommonInteractorImpl_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static CommonInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, UserPrivilegeInteractor userPrivilegeInteractor, LanguageUtil languageUtil) {
        return new CommonInteractorImpl(authenticatedUserInteractor, userPrivilegeInteractor, languageUtil);
    }

    @Override
    public CommonInteractorImpl get() {
        return newInstance((AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (UserPrivilegeInteractor) this.userPrivilegeInteractorProvider.get(), (LanguageUtil) this.languageUtilProvider.get());
    }
}
