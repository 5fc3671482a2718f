/*
 * Fragment base whose account callbacks pass through to the host activity, but only when that host
 * is a BaseActivity. The host reference lives from onAttach to onDetach; outside that window, or
 * with any other host type, calls are ignored. onCreate injects the session first and then
 * requests logout via the host if the session is inactive and no logout is pending.
 */
package app.base2;

import android.content.Context;
import android.os.Bundle;

import com.talnero.helpdesk.app.TalneRoApp;

import app.presenter.AccountView;
import app.core.UserSessionHandler;
import common.CommonFragment;
import app.logging.Logger2;

public abstract class BaseFragment extends CommonFragment implements AccountView {
    private static final String TAG = "R5.h";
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
            // A host of another type throws ClassCastException, which is only logged, so listener
            // remains null.
            this.listener = (BaseActivity) context;
        } catch (ClassCastException e) {
            Logger2.logException(TAG, e);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after onAttach, so the logout check below can already reach the host.
        TalneRoApp.getApp(getContext()).getAppComponent().injectFragment(this);
        logoutIfSessionInvalid();
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }
}
