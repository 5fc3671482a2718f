/*
 * Runs email-and-password and Google sign-in. showDialog trims and validates the credentials and
 * calls loginUser, and showConfirmation passes Google sign-in results to loginGoogleUser. Either
 * success leads to loadUserDetails; once the details load, the dialog is dismissed and loading is
 * shown. Each failure path dismisses the dialog and shows a message chosen by exception type.
 */
package app.login.presenter;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.presenter.DefaultPresenter;
import app.presenter.Schedulers;

import com.talnero.helpdesk.domain.login.exceptions.GoogleLoginFailedException;
import com.talnero.helpdesk.domain.login.exceptions.LoginFailedException;
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import ticket.view.TicketActionsView;
import app.presenter.ErrorView;
import ui.contract.FormView;
import validation.LoginValidator;

public class GoogleLoginPresenter extends DefaultPresenter<TicketActionsView> implements FormView {
    private Context context;
    private LoginInteractor interactor;
    private LoginValidator navigator;
    private AnalyticsTracker analytics;

    public GoogleLoginPresenter(Context context, LoginInteractor interactor, LoginValidator navigator, AnalyticsTracker analytics) {
        this.context = context;
        this.interactor = interactor;
        this.navigator = navigator;
        this.analytics = analytics;
    }

    /**
     * Passes null to the interactor; the result goes to onUserDetailsLoaded or
     * onUserDetailsFailure, and the subscription is kept in the inherited disposables.
     */
    private void loadUserDetails() {
        if (view != null) {
            Disposable disposable = interactor.loadUserDetails(null)
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(this::onUserDetailsLoaded, this::onUserDetailsFailure);
            this.disposables.add(disposable);
        }
    }

    private void onGoogleLoginFailure(Throwable error) {
        if (view != null) {
            this.analytics.setScreenName("Google login failure");
            view.dismissDialog();
            if (error instanceof GoogleLoginFailedException) {
                // Error code "2113" gets its own message; any other code from this exception gets
                // the general Google-login message.
                if ("2113".equals(((GoogleLoginFailedException) error).getErrorCode())) {
                    view.showMessage(this.context.getString(2131886600));
                } else {
                    view.showMessage(this.context.getString(2131886522));
                }
            } else if (isRecoverableError(error)) {
                view.showErrorToast(2131886521);
            } else {
                view.showErrorToast(2131886518);
            }
        }
    }

    /**
     * The validator returns -1 for a valid field and a message id otherwise. Email is checked
     * first and only one error is shown: if both fields fail, only the email message appears and
     * false is returned.
     */
    private boolean validateCredentials(CharSequence userName, CharSequence password) {
        int userNameErrorId = navigator.validateEmail(userName);
        int passwordErrorId = navigator.validatePassword(password);
        if (userNameErrorId != -1) {
            view.showPriority(userNameErrorId);
        } else if (passwordErrorId != -1) {
            view.selectTab(passwordErrorId);
        } else
            return true;
        return false;
    }

    private void onLoginSuccess() {
        loadUserDetails();
    }

    private void onGoogleLoginSuccess() {
        this.analytics.setScreenName("Google login successful");
        loadUserDetails();
    }

    private void onLoginFailure(Throwable error) {
        if (view != null) {
            this.analytics.setScreenName("Login failure");
            view.dismissDialog();
            // A rejected login shows its message through selectTab, the same call used for the
            // password error.
            if (error instanceof LoginFailedException) {
                view.selectTab(2131886601);
            } else if (isRecoverableError(error)) {
                view.showErrorToast(2131886521);
            } else {
                view.showErrorToast(2131886518);
            }
        }
    }

    private void onUserDetailsFailure(Throwable error) {
        if (view != null) {
            view.dismissDialog();
            if (isRecoverableError(error)) {
                view.showErrorToast(2131886521);
            } else {
                view.showErrorToast(2131886518);
            }
        }
    }

    private void onUserDetailsLoaded() {
        if (view != null) {
            // Analytics records an added account only when more than one user is stored after this
            // login.
            if (interactor.getUsersCount() > 1) {
                this.analytics.setScreenName("Multiaccount - New Account Added");
            }
            view.dismissDialog();
            view.hideKeyboard();
            view.showLoading();
        }
    }

    @Override
    public void showDialog(CharSequence email, CharSequence password) {
        // finishScreen runs before validation, so it happens even when the credentials are
        // rejected.
        view.finishScreen();
        CharSequence userName = email.toString().trim();
        CharSequence userPassword = password.toString().trim();

        if (validateCredentials(userName, userPassword)) {
            view.refreshMenu();
            Disposable disposable = interactor.loginUser(userName.toString(), userPassword.toString())
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(this::onLoginSuccess, this::onLoginFailure);
            this.disposables.add(disposable);
        }
    }

    @Override
    public void showConfirmation(boolean data, String nonTrivialBooleanState, String error) {
        // Proceeds only when the flag is true and both strings are non-null; otherwise the call
        // does nothing.
        if (view != null && data && nonTrivialBooleanState != null && error != null) {
            view.finishScreen();
            view.refreshMenu();
            Disposable disposable = interactor.loginGoogleUser(nonTrivialBooleanState, error)
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(this::onGoogleLoginSuccess, this::onGoogleLoginFailure);
            this.disposables.add(disposable);
        }
    }

    @Override
    public void submitForm() {
        if (view != null) {
            // Hands the interactor's server client id to the view.
            view.showIdentifier(interactor.getGoogleSignInServerClientId());
        }
    }

    @Override
    public void dismissForm() {
        view.hideLoading();
    }

    @Override
    public void attachView(ErrorView view) {
        // Menu visibility follows the interactor's Google sign-in flag each time a view attaches.
        super.attachView(view);
        this.view.setMenuVisible(interactor.getIsGoogleSignInEnabled());
    }
}
