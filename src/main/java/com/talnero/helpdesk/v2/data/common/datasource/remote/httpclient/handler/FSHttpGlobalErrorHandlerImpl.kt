/*
 * Inspects failed HTTP responses for app-wide error conditions and reacts by logging out, showing
 * a toast before logout, or opening the day-pass screen. The entry point tries the V1 error shape
 * first and the V2 shape second, returning true once either one handles the response. Each path
 * parses the body with Gson, turning parse failures into null, then picks a case by status code
 * and parsed fields. Logout first checks the request URL, then clears stored user data, then calls
 * the logout handler.
 */
package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.handler

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import app.di.factory.LogoutHandler
import app.presenter.Schedulers
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.model.APIV1GlobalErrorModel
import com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.model.APIV2GlobalErrorModel
import com.talnero.helpdesk.v2.ui.common.daypass.DayPassNotAvailableActivity
import com.google.gson.Gson
import kotlinx.coroutines.rx2.await as awaitCompletion
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import java.net.URL

class FSHttpGlobalErrorHandlerImpl(
    private val context: Context,
    private val gson: Gson,
    private val logoutHandler: LogoutHandler
) : FSHttpGlobalErrorHandler {
    companion object {
        private const val HTTP_STATUS_CODE_UNAUTHORIZED = 401
        private const val HTTP_STATUS_CODE_FORBIDDEN = 403

        private const val TALNERO_HOST = "talnero.com"
        private const val GET_MOBILE_AUTH_TOKEN_FRESHID_V2_PATH = "/mobile/user_auth_token"

        /**
         * Paths matched by case-insensitive suffix that skip logout even on the Talnero host.
         */
        private val whitelistedUrlPaths = arrayOf(
            GET_MOBILE_AUTH_TOKEN_FRESHID_V2_PATH
        )

        private const val API_V2_ERROR_CODE_DAY_PASS_NOT_AVAILABLE = "day_pass_not_available"
    }

    /**
     * Looked up on every access rather than cached. It is null when the app has no home component,
     * and then data clearing and the day-pass saves are skipped.
     */
    private val userInteractor: UserInteractor?
        get() = TalneRoApp.getInstance(context).homeComponent?.userInteractor

    private suspend fun clearCurrentUserData() {
        // With no interactor nothing is cleared, but the caller still logs out.
        val currentUserInteractor = userInteractor ?: return
        // Clearing errors are swallowed so that logout still runs afterwards.
        try {
            val singleCompletable = currentUserInteractor.clearCurrentUserData()
                .compose(Schedulers.observableSchedulers())
            singleCompletable.awaitCompletion()
        } catch (e: Exception) {
            // no-op
        }
    }

    private suspend fun clearUserDataAndLogout() {
        // User data is cleared before the logout handler runs.
        clearCurrentUserData()
        logoutHandler.logout()
    }

    /**
     * Returns true when some global action was taken for this response.
     */
    override suspend fun handleGlobalErrorIfAvailable(
        requestUrl: String?,
        statusCode: Int,
        errorBody: String?
    ): Boolean {
        val isAPIV1ErrorHandled = handleAPIV1GlobalErrorIfAvailable(
            requestUrl,
            statusCode,
            errorBody
        )

        // A V1 match short-circuits, so the V2 parse and handling never run.
        if (isAPIV1ErrorHandled) return true

        return handleAPIV2GlobalErrorIfAvailable(requestUrl, statusCode, errorBody)
    }

    private suspend fun handleAPIV2GlobalErrorIfAvailable(
        requestUrl: String?,
        statusCode: Int,
        errorBody: String?
    ): Boolean {
        // Malformed JSON throws inside Gson and becomes null here, which leaves only the
        // status-code case able to match.
        val apiV2GlobalError = try {
            gson.fromJson(errorBody, APIV2GlobalErrorModel::class.java)
        } catch (e: Exception) {
            null
        }

        return when {
            statusCode == HTTP_STATUS_CODE_UNAUTHORIZED -> {
                handleUnAuthorizedError(requestUrl)
                true
            }

            // A 403 on its own is not handled. Its body must also carry the day-pass code.
            statusCode == HTTP_STATUS_CODE_FORBIDDEN && apiV2GlobalError?.code == API_V2_ERROR_CODE_DAY_PASS_NOT_AVAILABLE -> {
                handleDayPassNotAvailableError()
                true
            }

            else -> {
                false
            }
        }
    }

    private suspend fun handleAPIV1GlobalErrorIfAvailable(
        requestUrl: String?,
        statusCode: Int,
        errorBody: String?
    ): Boolean {
        val apiV1GlobalError = try {
            gson.fromJson(errorBody, APIV1GlobalErrorModel::class.java)
        } catch (e: Exception) {
            null
        }

        // The first matching case wins. For example, a body with both requireLogin and
        // accountSuspended true logs out without showing the suspended toast.
        return when {
            statusCode == HTTP_STATUS_CODE_UNAUTHORIZED -> {
                handleUnAuthorizedError(requestUrl)
                true
            }

            // These V1 flags act whatever the status code is, so even a 200-coded body can trigger
            // them.
            apiV1GlobalError?.requireLogin == true -> {
                handleUnAuthorizedError(requestUrl)
                true
            }

            apiV1GlobalError?.accountSuspended == true -> {
                handleAccountSuspendedError(requestUrl)
                true
            }

            apiV1GlobalError?.trialExpired == true -> {
                handleTrialExpiredError(requestUrl)
                true
            }

            apiV1GlobalError?.daypassNotAvailable == true -> {
                handleDayPassNotAvailableError()
                true
            }

            else -> {
                false
            }
        }
    }

    private suspend fun handleUnAuthorizedError(requestUrl: String?) {
        logoutUser(requestUrl)
    }

    private suspend fun handleAccountSuspendedError(requestUrl: String?) {
        showErrorMessage(R.string.error_account_suspended)
        logoutUser(requestUrl)
    }

    private suspend fun handleTrialExpiredError(requestUrl: String?) {
        showErrorMessage(R.string.error_trial_expired)
        logoutUser(requestUrl)
    }

    private fun handleDayPassNotAvailableError() {
        // The user is marked as an occasional agent with the day pass not consumed before the
        // screen opens.
        userInteractor?.saveIsOccasionalAgent(true)
        userInteractor?.saveDayPassConsumed(false)

        context.run {
            val intent = DayPassNotAvailableActivity.createIntent(this)
            // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK removes the
            // existing back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    // Requests outside the Talnero host, and whitelisted paths on it, never trigger a logout.
    private fun isUrlWhitelisted(requestUrl: String?): Boolean {
        return try {
            val url = URL(requestUrl)
            // The host comparison ignores case, and matches any subdomain ending in the
            // Talnero host.
            !url.host.endsWith(TALNERO_HOST, true) ||
                whitelistedUrlPaths.any { url.path.endsWith(it, true) }
        } catch (e: Exception) {
            // A null or malformed URL makes the URL constructor throw, so the method returns false
            // and logout proceeds.
            false
        }
    }

    private suspend fun logoutUser(requestUrl: String?) {
        val shouldSkipLogoutActions = isUrlWhitelisted(requestUrl)

        // Whitelisted or foreign-host requests still count as handled by the callers, but no data
        // is cleared.
        if (!shouldSkipLogoutActions) {
            clearUserDataAndLogout()
        }
    }

    private fun showErrorMessage(@StringRes messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
    }
}
