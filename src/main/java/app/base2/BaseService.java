/*
 * Service base that injects the session in onCreate and stops itself with stopSelf when the
 * session is neither active nor pending logout. logoutUser also stops the service. Every other
 * AccountView callback is empty.
 */
package app.base2;

import android.app.Service;

import com.talnero.helpdesk.app.TalneRoApp;

import app.presenter.AccountView;
import app.core.UserSessionHandler;

public abstract class BaseService extends Service implements AccountView {
    UserSessionHandler session;

    private void stopIfSessionInvalid() {
        if (!session.hasPendingLogout() && !session.isSessionActive()) {
            stopSelf();
        }
    }

    @Override
    public void showErrorToast(int i) {
    }

    @Override
    public void onAccountSwitched() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must precede the check, since session is null until then.
        TalneRoApp.getApp(this).getAppComponent().injectService(this);
        stopIfSessionInvalid();
    }

    @Override
    public void showErrorDialogWithMessage(int i, int i2, String str) {
    }

    @Override
    public void showErrorDialog(int i, int i2, int i3) {
    }

    @Override
    public void showToastMessage(String str) {
    }

    @Override
    public void logoutUser(long userId) {
        stopSelf();
    }

    @Override
    public void showAccountNotification(String accountId, String message) {
    }

    @Override
    public void showUnreadState(long id, boolean unread) {
    }
}
