/*
 * Finishes a FreshId sign-in from the result Intent. handleLoginResult either trades the returned
 * FreshId token and org parameters for a mobile auth token, or, on an SDK failure, sends the user
 * back to the login screen. A successful trade flows into saveAndLoadDetails and then
 * onLoginSucceeded. A failure at either step goes to showLoginError, which picks a toast, then
 * clears the stored user details and reopens the login screen. Rx work is composed with the shared
 * Schedulers helpers.
 */
package app.login.presenter

import android.content.Context
import android.content.Intent
import android.os.Handler
import app.analytics2.AnalyticsTracker
import app.core.UserSessionHandler
import app.presenter.DefaultPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import com.ralrolor.httpclient.HttpClientException
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor
import com.talnero.helpdesk.domain.login.model.LoginDetail
import com.dorvalin.freshidsession.FreshIdSdk
import com.dorvalin.freshidsession.exceptions.FreshidSdkException
import talnero.libraries.common.business.data.datasource.remote.httpclient1.validator.FSHttpResponseValidator
import ticket.view.TicketLoginNavigator
import ui.contract.IntentView

class FreshIdLoginPresenter(
    private val context: Context,
    private val loginInteractor: LoginInteractor,
    private val userManager: UserSessionHandler,
    private val analytics: AnalyticsTracker
) : DefaultPresenter<ErrorView>(), IntentView {

    /**
     * Without a view nothing happens. A null intent counts as a failed login.
     */
    override fun handleIntent(intent: Intent?) {
        if (view != null) {
            if (intent != null) {
                handleLoginResult(intent)
            } else {
                (view as TicketLoginNavigator).showErrorToast(R.string.login_notification_error_login_failed)
            }
        }
    }

    private fun handleLoginResult(intent: Intent) {
        if (intent.getBooleanExtra("login_success", false)) {
            val freshIdToken = intent.getStringExtra("freshid_token")
            // The parameters are built from the org_url extra, passed through orEmpty when it is
            // absent. If any of the four values below is null, the login-failed toast is shown and
            // no request is made.
            val params = FreshIdSdk.getAdditionalParamsForTalneRo(intent.getStringExtra("org_url").orEmpty())
            val refreshToken = params["refresh_token"]
            val userId = params["id"]
            val expiresIn = params["expires_in"]
            if (freshIdToken != null && refreshToken != null && userId != null && expiresIn != null) {
                loginInteractor.getMobileAuthTokenFreshIdV2(freshIdToken, refreshToken, userId, expiresIn)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                        { loginDetail -> saveAndLoadDetails(loginDetail as LoginDetail) },
                        { e -> showLoginError(e as Throwable) }
                    )
                    .let { disposables.add(it) }
            } else {
                (view as TicketLoginNavigator).showErrorToast(R.string.login_notification_error_login_failed)
            }
        } else {
            (view as TicketLoginNavigator).hideProgress()
            val ex = FreshidSdkException.getExceptionFromIntent(intent)
            // Only a missing browser leads to the login screen, with the browser name in the
            // message. Every other SDK failure goes to the login screen with no message.
            if (ex.code == FreshidSdkException.BROWSER_NOT_FOUND) {
                // The browser name extra may be missing, in which case string formatting puts the
                // text null into the message.
                val name = intent.getStringExtra("authentication_browser_name")
                (view as TicketLoginNavigator?)?.gotoLoginScreen(context.getString(R.string.redirect_due_to_authentication_failed, name))
            } else {
                (view as TicketLoginNavigator?)?.gotoLoginScreen(null)
            }
        }
    }

    /**
     * This is the second step after a successful token trade: it saves the LoginDetail and loads
     * the user's details. onLoginSucceeded runs only when this completes, and its errors go to the
     * same showLoginError as the trade step.
     */
    private fun saveAndLoadDetails(loginDetail: LoginDetail) {
        loginInteractor
            .saveFreshIdOrgV2UserAndLoadDetails(loginDetail)
            .compose(Schedulers.observableSchedulers())
            .subscribe({ onLoginSucceeded() }, { e ->
                showLoginError(e)
            })
            .let { disposables.add(it) }
    }

    /**
     * If the view is gone, no toast is shown and no clearing is scheduled.
     */
    private fun showLoginError(e: Throwable) {
        if (view != null) {
            when {
                // Recoverable errors are tested first, so a recoverable HttpClientException gets
                // the connecting message. An HttpClientException that is not an APPLICATION_ERROR
                // gets the login-failed message.
                isRecoverableError(e) ->
                    (view as TicketLoginNavigator).showErrorToast(R.string.login_notification_error_connecting)
                e is HttpClientException ->
                    if (e.errorType == HttpClientException.ErrorCode.APPLICATION_ERROR) {
                        // Only an APPLICATION_ERROR whose response body gives ACCESS_DENIED gets
                        // the invalid-family-url message. For example, any other application error
                        // code falls back to login-failed.
                        if (FSHttpResponseValidator.getApplicationErrorCode(e.responseBody) == FSHttpResponseValidator.ErrorCode.ACCESS_DENIED)
                            (view as TicketLoginNavigator).showErrorToast(R.string.login_notification_error_invalid_family_url)
                        else
                            (view as TicketLoginNavigator).showErrorToast(R.string.login_notification_error_login_failed)
                    } else
                        (view as TicketLoginNavigator).showErrorToast(R.string.login_notification_error_login_failed)
                else ->
                    (view as TicketLoginNavigator).showErrorToast(R.string.login_notification_error_login_failed)
            }
            // Whichever toast was shown, stored user details are cleared after 1000 ms. The login
            // screen then opens whether the clearing succeeds or fails. Handler() needs a looper
            // on the calling thread.
            Handler().postDelayed({
                (view as TicketLoginNavigator?)?.hideProgress()
                // The delayed block checks the view again, since it may have detached during the
                // 1000 ms wait.
                loginInteractor
                    .clearUserDetails()
                    .compose(Schedulers.observableSchedulers())
                    .subscribe({
                        view?.let { (view as TicketLoginNavigator).gotoLoginScreen(null) }
                    }, { e1 ->
                        view?.let { (view as TicketLoginNavigator).gotoLoginScreen(null) }
                    })
            }, 1000)
        }
    }

    private fun onLoginSucceeded() {
        if (view != null) {
            // The multi-account screen name is recorded only when more than one user is stored,
            // for example a count of 2. A count of 1 skips it. hideProgress, publishShortcuts and
            // showLoading then run in that order.
            if (loginInteractor.getUsersCount() > 1) analytics.setScreenName("Multiaccount - New Account Added")
            (view as TicketLoginNavigator).hideProgress()
            (view as TicketLoginNavigator).publishShortcuts()
            (view as TicketLoginNavigator).showLoading()
        }
    }
}
