/*
 * Handles the web SSO login screen. onPageLoadStarted decides from each URL path whether to hide
 * the web view, abort to credentials login or show the page. onCookiesLoaded parses the cookie
 * string, and when it yields an auth token, saveSsoUser sends the detail with the stored ssoToken.
 * Success clears web data and moves on. Failure shows a toast and schedules SsoLogoutTask, which
 * reaches this presenter's view and interactor through the two static accessors.
 */
package app.login.presenter;

import io.reactivex.disposables.Disposable;

import ui.contract.NavigationView;

import android.net.Uri;
import android.os.Handler;

import app.analytics2.AnalyticsTracker;
import app.presenter.DefaultPresenter;
import app.presenter.Schedulers;

import com.ralrolor.httpclient.HttpClientException;
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.domain.login.model.LoginSsoUserDetail;
import com.talnero.helpdesk.domain.login.util.LoginSsoCookieParser;

import talnero.libraries.common.business.data.datasource.remote.httpclient1.validator.FSHttpResponseValidator;

import ticket.view.TicketCannedResponsesView;

/**
 * Presenter for web SSO: classifies page loads, keeps the value passed to onHttpAuthUsername, and
 * saves the user once the cookie string yields an auth token.
 */
public class SsoLoginPresenter extends DefaultPresenter<TicketCannedResponsesView> implements NavigationView {
    private LoginInteractor interactor;
    private LoginSsoCookieParser cookieParser;
    /**
     * Set only by onHttpAuthUsername and read only by saveSsoUser.
     */
    private String ssoToken;
    private AnalyticsTracker analytics;

    public SsoLoginPresenter(LoginInteractor interactor, LoginSsoCookieParser cookieParser, AnalyticsTracker analytics) {
        this.interactor = interactor;
        this.cookieParser = cookieParser;
        this.analytics = analytics;
    }

    // Gives SsoLogoutTask access to the interactor.
    static LoginInteractor getInteractor(SsoLoginPresenter presenter) {
        return presenter.interactor;
    }

    // Gives SsoLogoutTask access to the view.
    static TicketCannedResponsesView getView(SsoLoginPresenter presenter) {
        return presenter.view;
    }

    /**
     * Sends the last value given to onHttpAuthUsername; it is null if onHttpAuthUsername never ran.
     */
    private void saveSsoUser(LoginSsoUserDetail loginSsoUserDetail) {
        if (view != null) {
            view.showLoadingDialog();
            Disposable disposable = this.interactor.saveSsoUserAndLoadDetails(loginSsoUserDetail, this.ssoToken)
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(this::onSsoSuccess, this::onSsoFailure);
            disposables.add(disposable);
        }
    }

    /**
     * Recoverable errors are tested first. Otherwise only an HttpClientException of type
     * APPLICATION_ERROR whose response body maps to ACCESS_DENIED gets the access message; every
     * other error gets the general toast. A Handler made with no arguments binds to the calling
     * thread's Looper, which then runs SsoLogoutTask 1000 ms later.
     */
    private void onSsoFailure(Throwable error) {
        if (view != null) {
            if (isRecoverableError(error)) {
                view.showErrorToast(2131886521);
            } else {
                if (error instanceof HttpClientException) {
                    HttpClientException httpException = (HttpClientException) error;
                    if (httpException.getErrorType() == HttpClientException.ErrorCode.APPLICATION_ERROR
                            && FSHttpResponseValidator.getApplicationErrorCode(httpException.getResponseBody()) == FSHttpResponseValidator.ErrorCode.ACCESS_DENIED) {
                        view.showErrorToast(2131886515);
                    } else {
                        view.showErrorToast(2131886518);
                    }
                } else {
                    view.showErrorToast(2131886518);
                }
            }
            // Clear the stored user details after a short delay.
            new Handler().postDelayed(new SsoLogoutTask(this), 1000L);
        }
    }

    private void onSsoSuccess() {
        if (view != null) {
            // Users are counted after saving, and more than one means an extra account was added,
            // which analytics records.
            if (this.interactor.getUsersCount() > 1) {
                this.analytics.setScreenName("Multiaccount - New Account Added");
            }
            view.hideProgressDialog();
            view.clearSsoWebData();
            view.publishShortcuts();
            view.showLoading();
        }
    }

    @Override
    public void onHelpClicked() {
        if (view != null) {
            view.openCredentialsLogin();
        }
    }

    @Override
    public void onPageLoadStarted(String url) {
        if (view != null) {
            view.showLoadingDialog();
            // Classified by URL path only; a URL with no path falls through to showWebView.
            String path = Uri.parse(url).getPath();
            // The home markers are tested before /login/normal, so a path holding both hides the
            // web view. Example: the path /support/home/tickets hides it, while /login/normal
            // shows the error toast, clears web data and closes the screen.
            if (path != null && (path.contains("/helpdesk") || path.contains("/support/home"))) {
                view.hideWebView();
            } else if (path != null && path.contains("/login/normal")) {
                view.showErrorToast(2131886524);
                view.clearSsoWebData();
                view.finishScreen();
            } else {
                view.showWebView();
            }
        }
    }

    @Override
    public void onHttpAuthUsername(String username) {
        // This value is what saveSsoUser sends as the SSO token.
        this.ssoToken = username;
    }

    @Override
    public void onPageLoadError() {
        if (view != null) {
            view.hideProgressDialog();
        }
    }

    @Override
    public void onCookiesLoaded(String cookies) {
        if (view != null) {
            view.hideProgressDialog();
            // The progress dialog hides even when parsing fails. A null detail, or a detail with
            // no auth token, saves nothing and leaves the page open.
            LoginSsoUserDetail loginSsoUserDetail = this.cookieParser.parseCookieToGetUserDetails(cookies);
            if (loginSsoUserDetail != null && loginSsoUserDetail.getAuthToken() != null) {
                this.analytics.setScreenName("Sso login successful");
                saveSsoUser(loginSsoUserDetail);
            }
        }
    }
}
