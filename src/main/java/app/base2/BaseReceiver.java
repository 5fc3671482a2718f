/*
 * Broadcast receiver base that needs a session on each broadcast. onReceive injects the session
 * and then queries its state. Every AccountView callback here is empty, so account events
 * delivered to a receiver have no effect.
 */
package app.base2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnero.helpdesk.app.TalneRoApp;

import app.presenter.AccountView;
import app.core.UserSessionHandler;

public abstract class BaseReceiver extends BroadcastReceiver implements AccountView {
    UserSessionHandler session;

    private void ensureSession() {
        if (!session.hasPendingLogout()) {
            session.isSessionActive();
        }
    }

    @Override
    public void showErrorToast(int i) {
    }

    @Override
    public void onAccountSwitched() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver has no earlier lifecycle hook, so injection happens on every broadcast. A
        // subclass that overrides onReceive must call super before it uses session.
        TalneRoApp.getApp(context).getAppComponent().injectReceiver(this);
        ensureSession();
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
    public void logoutUser(long j) {
    }

    @Override
    public void showAccountNotification(String str, String str2) {
    }

    @Override
    public void showUnreadState(long j, boolean z) {
    }
}
