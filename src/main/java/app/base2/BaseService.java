package app.base2;

import android.app.Service;

import com.talnero.helpdesk.app.TalneRoApp;

import app.presenter.AccountView;
import app.core.UserSessionHandler;

public abstract class BaseService extends Service implements AccountView {
    UserSessionHandler session;

    /**
     * A service stops itself instead of logging out. Nothing is done while a logout is already
     * pending.
     */
    private void stopIfSessionInvalid() {
        if (!session.hasPendingLogout() && !session.isSessionActive()) {
            stopSelf();
        }
    }

    @Override
    public void showMessageRes(int i) {
    }

    @Override
    public void onAccountSwitched() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must precede stopIfSessionInvalid, which reads session.
        TalneRoApp.getApp(this).getAppComponent().injectService(this);
        stopIfSessionInvalid();
    }

    @Override
    public void showFormattedMessage(int i, int i2, String str) {
    }

    @Override
    public void showCountMessage(int i, int i2, int i3) {
    }

    @Override
    public void showMessageText(String str) {
    }
}
