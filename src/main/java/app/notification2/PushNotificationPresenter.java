/*
 * Handles push notification events for an account. Token registration and unregistration requests
 * are forwarded to the attached view, and item clicks and dismissals are passed to the
 * notification interactor. Clicks run as an asynchronous completable whose subscription joins the
 * presenter's disposables, with errors only logged. Dismissals are a direct call. View requests
 * are skipped when no view is attached.
 */
package app.notification2;

import app.pushnotification.PushNotificationItemListener;

import android.content.Context;

import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.ArrayList;

import app.account.AccountMessageView;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.logging.Logger2;

public class PushNotificationPresenter extends BaseAccountPresenter implements PushNotificationItemListener {
    private static final String TAG = "Z3.t";
    private Context context;
    private NotificationInteractor mNotificationInteractor;
    private SettingsInteractor settingsInteractor;

    public PushNotificationPresenter(UserInteractor userInteractor, Context context, NotificationInteractor notificationInteractor, SettingsInteractor settingsInteractor) {
        super(userInteractor);
        this.context = context;
        this.mNotificationInteractor = notificationInteractor;
        this.settingsInteractor = settingsInteractor;
    }

    private static void onPushClickCompleted() {
    }

    private static void logError(Throwable error) {
        Logger2.logError(TAG, error);
    }

    @Override // app.pushnotification.PushNotificationItemListener
    public void onUnregistrationSuccessful() {
    }

    @Override // app.pushnotification.PushNotificationItemListener
    public void registerToken(String str, boolean flag) {
        // Forwards the token and flag unchanged; nothing happens without an attached view.
        if (this.view != null) {
            ((AccountMessageView) this.view).startRegistration(str, flag);
        }
    }

    @Override // app.pushnotification.PushNotificationItemListener
    public void onPushNotificationItemClicked(ArrayList arrayList, String str, int i) {
        // Runs on the observable schedulers, and the subscription is kept in disposables. Success
        // does nothing and any error is only logged.
        this.disposables.add(this.mNotificationInteractor.onPushNotificationItemClicked(arrayList, str, i).compose(Schedulers.observableSchedulers())
                .subscribe(() -> onPushClickCompleted(), error -> logError(error)));
    }

    @Override // app.pushnotification.PushNotificationItemListener
    public void onPushNotificationItemDismissed(String str, int i) {
        // Not subscribed to or scheduled here; the interactor method is called directly on the
        // current thread.
        this.mNotificationInteractor.onPushNotificationItemDismissed(str, i);
    }

    @Override // app.pushnotification.PushNotificationItemListener
    public void unregister() {
        // Asks the view to start unregistration only when one is attached.
        if (this.view != null) {
            ((AccountMessageView) this.view).startUnregistration();
        }
    }
}
