package talnero.libraries.common.business.domain.interactor.impl;

import al.a_2;

import talnero.libraries.common.business.domain.util.LanguageUtil;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import pd.c_2;

public final class CommonInteractorImpl_Factory implements c_2 {
    private final a_2 authenticatedUserInteractorProvider;
    private final a_2 languageUtilProvider;
    private final a_2 userPrivilegeInteractorProvider;

    /**
     * Argument order is authenticated user, user privilege, language util. The fields are declared
     * in a different order, so callers of create must follow this signature, not the field list.
     */
    public CommonInteractorImpl_Factory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        this.authenticatedUserInteractorProvider = dependencyProvider;
        this.userPrivilegeInteractorProvider = dependencyProvider2;
        this.languageUtilProvider = dependencyProvider3;
    }

    public static CommonInteractorImpl_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        return new CommonInteractorImpl_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static CommonInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, UserPrivilegeInteractor userPrivilegeInteractor, LanguageUtil languageUtil) {
        return new CommonInteractorImpl(authenticatedUserInteractor, userPrivilegeInteractor, languageUtil);
    }

    @Override
    public CommonInteractorImpl get() {
        // Each call fetches all three dependencies and constructs a new CommonInteractorImpl. A
        // provider returning the wrong type fails here with ClassCastException.
        return newInstance((AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (UserPrivilegeInteractor) this.userPrivilegeInteractorProvider.get(), (LanguageUtil) this.languageUtilProvider.get());
    }
}
