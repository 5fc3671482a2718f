package talnero.libraries.user.domain.helper.util;

import al.a_2;

import app.restart.AppRestarter;
import app.session.UserSessionController;

import pd.c_2;

/**
 * Builds a new UserNotAvailableErrorHandler on each get() call, from a session controller and an
 * app restarter.
 */
public final class UserNotAvailableErrorHandler_Factory implements c_2 {
    private final a_2 appRestarterProvider;
    private final a_2 userSessionManagerProvider;

    public UserNotAvailableErrorHandler_Factory(a_2 userSessionManagerProvider, a_2 appRestarterProvider) {
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.appRestarterProvider = appRestarterProvider;
    }

    public static UserNotAvailableErrorHandler_Factory create(a_2 userSessionManagerProvider, a_2 appRestarterProvider) {
        return new UserNotAvailableErrorHandler_Factory(userSessionManagerProvider, appRestarterProvider);
    }

    @Override
    public UserNotAvailableErrorHandler get() {
        // The provider named for a session manager must yield a UserSessionController, or the cast
        // throws ClassCastException. Argument order matches the constructor.
        return newInstance((UserSessionController) this.userSessionManagerProvider.get(), (AppRestarter) this.appRestarterProvider.get());
    }

    public static UserNotAvailableErrorHandler newInstance(UserSessionController userSessionController, AppRestarter appRestarter) {
        return new UserNotAvailableErrorHandler(userSessionController, appRestarter);
    }
}
