/*
 * Dagger-style factory that builds a NotificationsListLandingPresenter from a context, a user
 * interactor and a notification interactor. Each get() call resolves all three providers and
 * passes the values to createPresenter, which returns a new presenter.
 */
package app.notification2;

import android.content.Context;

import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextNotificationsPresenterFactory implements Factory {
    private final Provider contextProvider;
    private final Provider notificationInteractorProvider;
    private final Provider userInteractorProvider;

    /**
     * Takes the user interactor provider before the notification provider, while get passes the
     * context first, in the order the presenter constructor expects.
     */
    public ContextNotificationsPresenterFactory(Provider contextProvider, Provider userInteractorProvider, Provider notificationInteractorProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.notificationInteractorProvider = notificationInteractorProvider;
    }

    public static ContextNotificationsPresenterFactory create(Provider contextProvider, Provider userInteractorProvider, Provider notificationInteractorProvider) {
        return new ContextNotificationsPresenterFactory(contextProvider, userInteractorProvider, notificationInteractorProvider);
    }

    public static NotificationsListLandingPresenter createPresenter(Context context, UserInteractor userInteractor, NotificationInteractor notificationInteractor) {
        return new NotificationsListLandingPresenter(context, userInteractor, notificationInteractor);
    }

    @Override
    public NotificationsListLandingPresenter get() {
        // Each cast fails with a ClassCastException if its provider yields a value of another
        // type.
        return createPresenter((Context) contextProvider.get(), (UserInteractor) userInteractorProvider.get(), (NotificationInteractor) notificationInteractorProvider.get());
    }
}
