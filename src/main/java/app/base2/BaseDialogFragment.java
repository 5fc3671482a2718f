/*
 * Dialog fragment base that forwards every account callback to its host activity when that host is
 * a BaseActivity. The host is held from onAttach until onDetach, and while it is null every
 * callback is silently dropped. onCreate injects the session and, if it is neither active nor
 * pending logout, requests logout through the host.
 */
package app.base2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.talnero.helpdesk.app.TalneRoApp;

import app.presenter.AccountView;
import app.core.UserSessionHandler;
import app.logging.Logger2;

public abstract class BaseDialogFragment extends DialogFragment implements AccountView {
    private static final String TAG = "R5.f";
    private BaseActivity listener;
    UserSessionHandler session;

    private void logoutIfSessionInvalid() {
        if (!session.hasPendingLogout() && !session.isSessionActive()) {
            logoutUser(-1);
        }
    }

    @Override
    public void onAccountSwitched() {
        BaseActivity baseActivity = this.listener;
        if (baseActivity != null) {
            baseActivity.onAccountSwitched();
        }
    }

    @Override
    public void showAccountNotification(String str, String str2) {
        BaseActivity baseActivity = this.listener;
        if (baseActivity != null) {
            baseActivity.showAccountNotification(str, str2);
        }
    }

    @Override
    public void showUnreadState(long j, boolean z) {
        BaseActivity baseActivity = this.listener;
        if (baseActivity != null) {
            baseActivity.showUnreadState(j, z);
        }
    }

    @Override
    public void logoutUser(long j) {
        BaseActivity baseActivity = this.listener;
        if (baseActivity != null) {
            baseActivity.logoutUser(j);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host is not a BaseActivity, the failed cast is logged and listener stays
            // null, so forwarding does nothing.
            this.listener = (BaseActivity) context;
        } catch (ClassCastException e) {
            Logger2.logException(TAG, e);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getContext() is available here because onCreate follows onAttach. The session must be
        // injected before it is checked.
        TalneRoApp.getApp(getContext()).getAppComponent().injectDialogFragment(this);
        logoutIfSessionInvalid();
    }

    @Override
    public void onDetach() {
        // Cleared before super so that no callback reaches an activity the fragment has left.
        this.listener = null;
        super.onDetach();
    }
}
