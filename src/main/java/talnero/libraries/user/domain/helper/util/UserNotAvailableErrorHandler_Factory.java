/*
 * Builds UserNotAvailableErrorHandler for dependency injection. It keeps a provider for the user
 * session controller and one for the app restarter. Each get call reads both and passes them to
 * newInstance.
 */
package talnero.libraries.user.domain.helper.util;

import javax.inject.Provider;

import app.restart.AppRestarter;
import app.session.UserSessionController;

import dagger.internal.Factory;

public final class UserNotAvailableErrorHandler_Factory implements Factory {
    private final Provider appRestarterProvider;
    /**
     * Despite the name, get casts what this provider returns to UserSessionController.
     */
    private final Provider userSessionManagerProvider;

    public UserNotAvailableErrorHandler_Factory(Provider userSessionManagerProvider, Provider appRestarterProvider) {
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.appRestarterProvider = appRestarterProvider;
    }

    public static UserNotAvailableErrorHandler_Factory create(Provider userSessionManagerProvider, Provider appRestarterProvider) {
        return new UserNotAvailableErrorHandler_Factory(userSessionManagerProvider, appRestarterProvider);
    }

    /**
     * Builds a new handler per call. A provider that returns the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public UserNotAvailableErrorHandler get() {
        return newInstance((UserSessionController) this.userSessionManagerProvider.get(), (AppRestarter) this.appRestarterProvider.get());
    }

    public static UserNotAvailableErrorHandler newInstance(UserSessionController userSessionController, AppRestarter appRestarter) {
        return new UserNotAvailableErrorHandler(userSessionController, appRestarter);
    }
}
