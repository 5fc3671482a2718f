/*
 * Plays a one-shot Lottie splash animation while a RetryView presenter decides where the app goes
 * next: login, domain login, onboarding or home, each reached through a TicketReplyView callback
 * that also finishes this screen. A launch intent with a custom action can carry domain and SSO
 * prefill data, which is parsed before injection because the component factory receives it. The
 * presenter gets two signals: the end of the animation and navigator readiness from
 * ActivityHelper. onDestroy disposes the presenter and releases the ButterKnife bindings.
 */
package com.talnero.helpdesk.ui.login.activity;

import ticket.view.TicketReplyView;
import ui.contract.RetryView;
import activityutil.ActivityHelper;
import app.base.BaseLoggedInActivity;
import app.login2.LoginIntents;
import app.notifications.iris.IrisSetupLauncher;
import kotlin.Unit;
import deeplink.DeeplinkHost;
import ui.tracking.ViewEventTracker;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.login.service.LoadUserDetailsService;

public class SplashActivity extends BaseLoggedInActivity implements TicketReplyView {

    /**
     * Non-private so SplashActivityInjector can assign them; all three are used only after
     * injection in onCreate.
     */
    RetryView presenter;
    ActivityHelper navigator;
    IrisSetupLauncher homeLauncher;

    @BindView(R.id.animationView) LottieAnimationView animationView;
    @BindView(R.id.vg_root_splash) ViewGroup vgRoot;

    /**
     * Null unless the launch intent carried the custom action together with extras.
     */
    private DeeplinkHost thirdPartyInfo;
    private Unbinder unbinder;

    @Override protected int getLayoutId() {
        return 0;
    }

    @Override protected View getRootView() {
        return vgRoot;
    }

    /**
     * parseLaunchIntent has to run before injection because create receives thirdPartyInfo, and
     * attachView has to come before the animation and navigator setup because both of those later
     * call the presenter.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        unbinder = ButterKnife.bind(this);

        parseLaunchIntent(getIntent());
        TalneRoApp.get(this)
                .getAppComponent()
                .splashComponentFactory()
                .create(thirdPartyInfo)
                .inject(this);

        presenter.attachView(this);
        startSplashAnimation();
        initNavigation();
    }

    private void startSplashAnimation() {
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }

            // The presenter is told first, then the navigator receives this activity; loop(false)
            // keeps this to a single play.
            @Override public void onAnimationEnd(Animator animation) {
                presenter.onSplashAnimationEnd();
                navigator.attachActivity(SplashActivity.this);
            }

            @Override public void onAnimationCancel(Animator animation) {
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        };

        animationView.setAnimation(R.raw.animation_data_splashscreen);
        animationView.addAnimatorListener(animatorListener);
        animationView.loop(false);
        animationView.playAnimation();
    }

    /**
     * Only the custom action is handled, and each missing extra becomes null, so DeeplinkHost can
     * hold any mix of nulls; with another action or no extras, thirdPartyInfo stays null.
     */
    private void parseLaunchIntent(Intent launchIntent) {
        if ("com.talnero.helpdesk.intent.action.LAUNCHFRESHSERVICE".equals(launchIntent.getAction())) {
            Bundle intentBundle = launchIntent.getExtras();
            if (intentBundle != null) {
                String domainUrl = intentBundle.getString("talnero_domain_url", null);
                String ssoUsername = intentBundle.getString("talnero_sso_username", null);
                String ssoUsernamePlaceholder = intentBundle.getString("talnero_sso_username_placeholder", null);
                String ssoPasswordPlaceholder = intentBundle.getString("talnero_sso_password_placeholder", null);

                thirdPartyInfo = new DeeplinkHost(domainUrl, ssoUsername, ssoUsernamePlaceholder, ssoPasswordPlaceholder);
            }
        }
    }

    @Override protected void onDestroy() {
        presenter.dispose();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override public void openLogin() {
        startActivity(LoginIntents.INSTANCE.createIntent(this));
        finish();
    }

    /**
     * Offers a single retry button with no message and no negative button; retry is the only way
     * forward from this dialog.
     */
    @Override public void showNoInternetDialog() {
        showAlertDialog(
        /* title = */getString(R.string.no_internet_connection),
        /* message = */null,
        /* positive = */getString(R.string.retry),
        /* positiveclick = */v -> onRetryClicked(v),
        /* negative = */null,
        /* negativeClick = */null, false);
    }

    private void onRetryClicked(View v) {
        ViewEventTracker.onViewClick(v);
        presenter.retry();
    }

    @Override public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Any exception from startService, such as the platform refusing a start, is swallowed, and
     * the splash flow continues without the user-details load.
     */
    @Override public void loadUserDetails() {
        try {
            startService(LoadUserDetailsService.createIntent(this));
        } catch (Exception e) {
            // A failure to start the service is ignored.
        }
    }

    @Override public void openHome() {
        // Passes null as the second argument and finishes so back does not return to the splash.
        homeLauncher.launchCommonScreen(this, null);
        finish();
    }

    @Override public void openLoginDomain(DeeplinkHost thirdPartyInfo) {
        startActivity(LoginDomainActivity.newIntent(this, thirdPartyInfo));
        finish();
    }

    @Override public void openOnboarding(DeeplinkHost thirdPartyInfo) {
        startActivity(OnboardingActivity.getStartIntent(this, thirdPartyInfo));
        finish();
    }

    private void initNavigation() {
        // The error callback ignores its Throwable, so a failure reported there never reaches the
        // presenter and onNavigatorReady does not run.
        navigator.onActivityReady(this, this::onNavigatorReady, t -> discardValue(t));
    }

    /**
     * Returns Unit.INSTANCE so the method fits the Kotlin function type that onActivityReady
     * expects.
     */
    private Unit onNavigatorReady() {
        presenter.onNavigatorReady();
        return Unit.INSTANCE;
    }

    private static Unit discardValue(Throwable t) {
        return Unit.INSTANCE;
    }
}
