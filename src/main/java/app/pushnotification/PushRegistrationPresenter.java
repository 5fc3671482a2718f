/*
 * Runs push registration and device removal as asynchronous jobs and reports back to the attached
 * view. Each job is composed with the shared schedulers and added to the inherited disposables.
 * Both its success path and its error path reach onDone, and the error path logs first.
 */
package app.pushnotification;

import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.user.extension.AuthenticatedUserInteractorExtensionKt;

import app.account.AccountPageView;
import app.logging.Logger2;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

/**
 * Registers the device's push token for the signed-in user, or removes the device. Each call ends
 * with showPage(startId), whether it succeeds or fails, so the service can stop.
 */
public class PushRegistrationPresenter extends BaseAccountPresenter {
    private static final String TAG = "PushRegistration";
    private final AuthenticatedUserInteractor authenticatedUserInteractor;
    private final NotificationInteractor notificationInteractor;

    public PushRegistrationPresenter(UserInteractor userInteractor, AuthenticatedUserInteractor authenticatedUserInteractor, NotificationInteractor notificationInteractor) {
        super(userInteractor);
        this.authenticatedUserInteractor = authenticatedUserInteractor;
        this.notificationInteractor = notificationInteractor;
    }

    /**
     * A new token is always sent; otherwise only a user with no pipe id yet is registered.
     */
    public boolean shouldRegister(boolean isTokenUpdate) {
        // A null from isRegisteredForPush counts as not registered: with isTokenUpdate false and a
        // null flag, the result is true.
        return isTokenUpdate || !Boolean.TRUE.equals(this.userInteractor.isRegisteredForPush());
    }

    public void registerDevice(int startId, String registrationKey) {
        this.disposables.add(this.userInteractor.registerForNotifications(registrationKey).compose(Schedulers.observableSchedulers())
                .subscribe(() -> onDone(startId), error -> onFailed(startId, error)));
    }

    public void unregisterDevice(int startId) {
        // The user key is read on the calling thread, before the schedulers apply, since compose
        // only affects the stream it is applied to.
        long userPk = AuthenticatedUserInteractorExtensionKt.getCurrentUserEntityPKSync(this.authenticatedUserInteractor);
        this.disposables.add(this.notificationInteractor.unregisterDeviceAndClearAllNotificationsForTheAccount(userPk, this.userInteractor.getAccountId())
                .compose(Schedulers.observableSchedulers())
                .subscribe(() -> onDone(startId), error -> onFailed(startId, error)));
    }

    private void onFailed(int startId, Throwable error) {
        // Logged under TAG; after that the view is told the same way as on success.
        Logger2.logError(TAG, error);
        onDone(startId);
    }

    private void onDone(int startId) {
        // With no view attached the result is dropped; an attached view must be an
        // AccountPageView, or the cast throws.
        if (this.view != null) {
            ((AccountPageView) this.view).showPage(startId);
        }
    }
}
