/*
 * Dagger-style factory that builds a UserNotificationsPresenter from a user interactor and a
 * notification interactor. get() resolves both providers on every call and returns a new presenter
 * through createPresenter, which callers can also use directly with instances.
 */
package app.notification2;

import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserNotificationsPresenterFactory implements Factory {
    private final Provider userInteractorProvider;
    private final Provider notificationInteractorProvider;

    public UserNotificationsPresenterFactory(Provider userInteractorProvider, Provider notificationInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.notificationInteractorProvider = notificationInteractorProvider;
    }

    public static UserNotificationsPresenterFactory create(Provider userInteractorProvider, Provider notificationInteractorProvider) {
        return new UserNotificationsPresenterFactory(userInteractorProvider, notificationInteractorProvider);
    }

    public static UserNotificationsPresenter createPresenter(UserInteractor userInteractor, NotificationInteractor notificationInteractor) {
        return new UserNotificationsPresenter(userInteractor, notificationInteractor);
    }

    @Override
    public UserNotificationsPresenter get() {
        // Providers are resolved and cast in the order the presenter constructor takes them.
        return createPresenter((UserInteractor) this.userInteractorProvider.get(), (NotificationInteractor) this.notificationInteractorProvider.get());
    }
}
