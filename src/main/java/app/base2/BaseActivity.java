/*
 * Base activity for screens that need a session. onCreate injects the session, navigator, removal
 * handler and event bus, then asks for logout if the session is neither active nor already pending
 * logout. While the activity is resumed, an inner subscriber passes app-review events on to
 * requestAppReview. The account callbacks do one of three things: restart into the home task,
 * reset state and reopen the login-domain screen, or delete a domain and broadcast a user-removal
 * action within the app's own package.
 */
package app.base2;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.login.activity.LoginDomainActivity;

import app.approval.nav.ApprovalNavigator;
import app.di.factory.UserRemovalHandler;
import app.core.UserSessionHandler;
import app.home.component.HomeComponent;
import app.presenter.AccountView;

import common.CommonActivity;
import deeplink.DeeplinkHost;
import review.AppReviewConditionsSatisfiedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends CommonActivity implements AccountView {
    /**
     * Only this inner object is registered on the bus, not the activity itself; it calls back
     * through BaseActivity.this.
     */
    AppReviewSubscriber appReviewSubscriber = new AppReviewSubscriber();

    UserSessionHandler session;
    ApprovalNavigator navigator;
    UserRemovalHandler userRemovalHandler;
    EventBus eventBus;

    public class AppReviewSubscriber {
        AppReviewSubscriber() {
        }

        void register(EventBus eventBus) {
            eventBus.register(this);
        }

        void unregister(EventBus eventBus) {
            eventBus.unregister(this);
        }

        /**
         * MAIN delivers the event on the UI thread, so requestAppReview can show UI directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onAppReviewConditionsSatisfiedSubscriber(@NonNull AppReviewConditionsSatisfiedEvent appReviewConditionsSatisfiedEvent) {
            BaseActivity.this.requestAppReview();
        }
    }

    private void restartApp() {
        Intent homeIntent = this.navigator.getHomeIntent(this);
        // NEW_TASK | CLEAR_TASK | NO_ANIMATION
        homeIntent.addFlags(268533760);
        startActivity(homeIntent);
        finish();
        // Ends the process right after the home intent is sent, so no in-memory state from before
        // the switch remains.
        System.exit(0);
    }

    private void logoutIfSessionInvalid() {
        // Skips the request when a logout is already pending; -1 is passed as the id.
        if (!this.session.hasPendingLogout() && !this.session.isSessionActive()) {
            logoutUser(-1);
        }
    }

    private void launchLoginDomain(String str, String str2) {
        // A DeeplinkHost is built only when both strings are non-null; if either is null, the
        // login screen gets no host.
        Intent newIntentWithBackButton = LoginDomainActivity.newIntentWithBackButton(this, (str == null || str2 == null) ? null : new DeeplinkHost(str, str2, null, null), true);
        // NEW_TASK | CLEAR_TASK
        newIntentWithBackButton.addFlags(268468224);
        startActivity(newIntentWithBackButton);
        System.exit(0);
    }

    @Override
    public void onAccountSwitched() {
        this.session.showLogin(this);
        restartApp();
    }

    @Override
    public void showAccountNotification(String str, String str2) {
        this.session.clearAppState();
        this.session.dismissDialog();
        TalneRoApp.getApp(this).resetUserComponent(null);
        launchLoginDomain(str, str2);
    }

    @Override
    public void showUnreadState(long j, boolean z) {
        // The domain is deleted first in both cases. z decides which broadcast goes out and
        // whether the current-user handler runs afterwards. setPackage limits delivery to
        // receivers in this app.
        this.session.deleteDomain(j);
        if (z) {
            Intent intent = new Intent("com.talnero.helpdesk.ACTION_CURRENT_USER_REMOVED_FROM_DEVICE");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else {
            Intent intent2 = new Intent("com.talnero.helpdesk.ACTION_OTHER_USER_REMOVED_FROM_DEVICE");
            intent2.setPackage(getPackageName());
            sendBroadcast(intent2);
        }
        if (z) {
            this.userRemovalHandler.onCurrentUserRemoved();
        }
    }

    @Override
    public void logoutUser(long j) {
        userRemovalHandler.onLogoutRequested();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Injection must come before the session check, because the fields stay null until it
        // runs.
        TalneRoApp.getApp(this).getAppComponent().injectBaseActivity(this);
        logoutIfSessionInvalid();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume matches each register with one
        // unregister, so review events arrive only while the activity is in front.
        this.appReviewSubscriber.unregister(this.eventBus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.appReviewSubscriber.register(this.eventBus);
    }

    public void requestAppReview() {
        HomeComponent homeComponent = TalneRoApp.getApp(this).getHomeComponent();
        if (homeComponent != null) {
            homeComponent.getFeatureFlags().showAppReview(this);
        }
    }
}
