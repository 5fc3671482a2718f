/*
 * Runs the launcher start-up flow. Binding a view starts the launch use case, and its result is
 * held until both the splash animation and the navigator report ready. After that the user goes
 * home, or to the onboarding, login-domain or login screen. A launch error either shows a
 * no-internet dialog, whose retry re-runs the use case, or clears the stored user details and
 * opens login. On the home path, launch parameters whose domain or user name differ from the
 * current session trigger a warning toast before home opens. Every callback returns early when no
 * view is attached.
 */
package app.login.presenter;

import io.reactivex.disposables.Disposable;

import deeplink.DeeplinkHost;

import android.content.Context;

import app.core.UserSessionHandler;
import kotlin.Unit;
import app.presenter.DefaultPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.user.extension.UserInteractor2ExtensionKt;
import com.talnero.helpdesk.v2.domain.user.model.LaunchAppViaLauncherResult;
import com.talnero.helpdesk.v2.domain.user.usecase.LaunchAppViaLauncherUseCase;

import talnero.libraries.common.business.helper.util.network.exception.NoNetworkException;
import talnero.libraries.user.domain.interactor.UserInteractor2;

import app.text.StringUtils;

import ticket.view.TicketReplyView;

import ui.contract.RetryView;

/**
 * Decides where a launch goes. Navigation waits for three independent signals that may arrive in
 * any order: the launch result, onSplashAnimationEnd and onNavigatorReady.
 */
public class LaunchAppPresenter extends DefaultPresenter implements RetryView {
    /**
     * Only onNavigatorReady and onSplashAnimationEnd set this flag and animationEnded. Neither
     * flag is ever cleared, so once both are true, any later launch result navigates at once.
     */
    private boolean navigatorReady;
    private DeeplinkHost launchParams;
    private LoginInteractor loginInteractor;
    private LaunchAppViaLauncherUseCase launchUseCase;
    /**
     * Stays null until the first result arrives. A retry can overwrite it, and navigateIfReady
     * then runs again.
     */
    private LaunchAppViaLauncherResult launchResult;
    private Context context;
    private UserSessionHandler sessionStore;
    private boolean animationEnded;
    private String ssoUserName;

    public LaunchAppPresenter(
            Context context,
            DeeplinkHost launchParams,
            UserSessionHandler sessionStore,
            LoginInteractor loginInteractor,
            UserInteractor2 userInteractor,
            LaunchAppViaLauncherUseCase launchUseCase) {

        this.context = context;
        this.launchParams = launchParams;
        // Read once, synchronously, at construction, so showUserMismatch does not see a user
        // change made after that.
        this.ssoUserName = UserInteractor2ExtensionKt.getCurrentUserSSOUserNameSync(userInteractor);
        this.sessionStore = sessionStore;
        this.loginInteractor = loginInteractor;
        this.launchUseCase = launchUseCase;
    }

    private void start() {
        invokeLaunch();
    }

    /**
     * Each call subscribes anew and adds another subscription to disposables, alongside any
     * earlier one.
     */
    private void invokeLaunch() {
        Disposable subscription = UseCaseExtensionKt.invokeRX(launchUseCase, Unit.INSTANCE)
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        result -> onLaunchResult((LaunchAppViaLauncherResult) result),
                        error -> onLaunchError((Throwable) error)
                );
        this.disposables.add(subscription);
    }

    /**
     * An error that arrives after the view is detached is dropped, and the stored user details are
     * not cleared.
     */
    private void onLaunchError(Throwable error) {
        if (this.view == null) {
            return;
        }

        // Only errors that are neither recoverable nor a missing network clear the stored user;
        // the login screen is opened after the clear whether it succeeds or fails.
        if (!isRecoverableError(error) && !(error instanceof NoNetworkException)) {
            this.disposables.add(loginInteractor.clearUserDetails()
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(
                            () -> LaunchAppPresenter.this.finishAfterLogout(),
                            error2 -> LaunchAppPresenter.this.onLogoutError((Throwable) error2)
                    ));
        } else {
            ((TicketReplyView) this.view).showNoInternetDialog();
        }
    }

    /**
     * The result alone does not navigate; storing it lets whichever of the three signals arrives
     * last trigger navigation.
     */
    private void onLaunchResult(LaunchAppViaLauncherResult result) {
        this.launchResult = result;
        navigateIfReady();
    }

    /**
     * Example: session domain a with link domain a, SSO name x and link name y gives the
     * user-mismatch toast naming x. A link domain b, or a null domain on either side, gives the
     * domain-mismatch toast. Matching domains with a null user name on either side give no toast.
     */
    private void showUserMismatch() {
        if (this.view == null) {
            return;
        }

        // With no launch parameters both mismatch checks are skipped; home is opened in
        // every case.
        if (this.launchParams != null) {
            String domainName = this.sessionStore.getCurrentDomainName();
            if (domainName != null &&
                    this.launchParams.getDomain() != null &&
                    domainName.equals(this.launchParams.getDomain())
            ) {
                if (
                        this.ssoUserName != null &&
                                this.launchParams.getUserName() != null &&
                                !this.ssoUserName.equals(this.launchParams.getUserName())
                ) {
                    ((TicketReplyView) this.view).showToast(this.context.getString(R.string.service_launch_user_mismatch, this.ssoUserName));
                }
            } else {
                ((TicketReplyView) this.view).showToast(this.context.getString(R.string.service_launch_domain_mismatch));
            }
        }
        ((TicketReplyView) this.view).openHome();
    }

    private void finishAfterLogout() {
        if (this.view == null) {
            return;
        }

        ((TicketReplyView) this.view).openLogin();
    }

    private void onLogoutError(Throwable error) {
        if (this.view == null) {
            return;
        }

        ((TicketReplyView) this.view).openLogin();
    }

    private void navigateIfReady() {
        if (this.view == null) {
            return;
        }

        // Example: the result arrives first and is stored while both flags are false, so nothing
        // happens. The splash end still waits for the navigator. Navigator-ready comes last,
        // satisfies all three conditions and navigates.
        if (this.launchResult != null && this.animationEnded && this.navigatorReady) {
            // Any result other than USER_LOGGED_IN takes the onboarding path.
            if (this.launchResult == LaunchAppViaLauncherResult.USER_LOGGED_IN) {
                navigateToHome();
            } else {
                navigateToOnboarding();
            }
        }
    }

    /**
     * User details are requested before the mismatch check, and that check ends by opening home.
     */
    private void navigateToHome() {
        if (this.view == null) {
            return;
        }

        ((TicketReplyView) this.view).loadUserDetails();
        showUserMismatch();
    }

    /**
     * Launch parameters reach onboarding unchanged, even when null; only the login-domain screen
     * requires a non-empty domain.
     */
    private void navigateToOnboarding() {
        if (this.view == null) {
            return;
        }

        // The first-launch branch runs once: the flag is set right after, so later launches take
        // the domain or login branch.
        if (!this.loginInteractor.isOnboardingScreenShown()) {
            ((TicketReplyView) this.view).openOnboarding(this.launchParams);
            this.loginInteractor.setOnboardingScreenShown();
        } else if (this.launchParams != null && !StringUtils.isEmpty(this.launchParams.getDomain())) {
            ((TicketReplyView) this.view).openLoginDomain(this.launchParams);
        } else {
            ((TicketReplyView) this.view).openLogin();
        }
    }

    /**
     * The launch starts as soon as the view is attached, so its result may arrive before either
     * readiness signal.
     */
    public void bindView(TicketReplyView view) {
        super.attachView(view);
        start();
    }

    @Override
    public void onNavigatorReady() {
        // A signal received with no view attached is dropped without setting the flag, so the
        // navigator must report ready after binding.
        if (this.view == null) {
            return;
        }

        this.navigatorReady = true;
        navigateIfReady();
    }

    /**
     * Re-runs only the use case; the readiness flags keep their values, so a successful retry can
     * navigate immediately.
     */
    @Override
    public void retry() {
        invokeLaunch();
    }

    /**
     * Routes the base attach through bindView; a view that is not a TicketReplyView fails with a
     * ClassCastException.
     */
    @Override
    public void attachView(ErrorView view) {
        bindView((TicketReplyView) view);
    }

    @Override
    public void onSplashAnimationEnd() {
        // As with onNavigatorReady, this signal is lost if it arrives before a view is attached.
        if (this.view == null) {
            return;
        }

        this.animationEnded = true;
        navigateIfReady();
    }
}
