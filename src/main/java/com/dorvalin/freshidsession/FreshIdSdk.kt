/*
 * Static entry point of the SDK: init keeps one process-wide instance that holds a SessionManager,
 * and the other companion functions hand their work to AuthLauncher, LogoutManager and
 * TokenRefresher. Calls that need a stored Context or the session holder, such as logout, getToken
 * and getSessionHolder, read it from that instance, so init must run before them. The login
 * overloads and checkTokenExpiryAndReplace take their Context from the caller instead. Login
 * results arrive later through the caller's PendingIntent, which UrlRedirectionActivity sends.
 */
package com.dorvalin.freshidsession

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import app.freshid.auth.AuthLauncher
import app.freshid.auth.LogoutManager
import app.freshid.auth.TokenRefresher
import com.dorvalin.freshidsession.callbacks.LogoutCallback
import com.dorvalin.freshidsession.callbacks.TokenCallback
import session.SessionManager

class FreshIdSdk private constructor(private val context: Context) {

    /**
     * Created once with the instance; UrlRedirectionActivity reads and updates it through
     * getSessionHolder after a login.
     */
    private val sessionHolder = SessionManager(context)

    companion object {

        // Holds the Context passed to the first init call for the rest of the process; the
        // annotation silences the lint warning about a Context in a static field.
        @SuppressLint("StaticFieldLeak")
        private var INSTANCE: FreshIdSdk? = null

        @JvmStatic
        fun login(activity: Activity, clientId: String, orgUrl: String, scheme: Uri,
                  resultPendingIntent: PendingIntent) {
            // This overload uses the org host's authorize endpoint, no extra params and any browser.
            AuthLauncher.instance.launchAuthorization(context = activity, authorizationUrl = null, orgUrl = orgUrl,
                                clientId = clientId, reDirectionUri = scheme, additionalParams = emptyMap(),
                                supportedBrowsers = emptyList(), pendingIntent = resultPendingIntent)
        }

        // Full overload: every launch option is passed through unchanged, including a nullable
        // authorizationUrl.
        @JvmStatic
        fun login(activity: Activity, authorizationUrl: String?, orgUrl: String, clientId: String, scheme: Uri,
                  additionalParams: Map<String, String>, supportedBrowsers: List<String>,
                  resultPendingIntent: PendingIntent) {
            AuthLauncher.instance.launchAuthorization(activity, authorizationUrl, orgUrl, clientId, scheme,
                    additionalParams, supportedBrowsers, resultPendingIntent)
        }

        // isBackground is forwarded as clearSessionOnClientFailure; @JvmOverloads gives Java
        // callers a two-argument form in which it is false.
        @JvmStatic
        @JvmOverloads
        fun logout(orgUrl: String, callback: LogoutCallback, isBackground: Boolean = false) {
            LogoutManager.instance.logout(context = getContext(), orgUrl = orgUrl, logoutCallback = callback,
                    clearSessionOnClientFailure = isBackground)
        }

        @JvmStatic
        @Deprecated("Not supported")
        fun getAdditionalParamsForTalneRo(orgUrl: String): Map<String, String> {
            val sessionHolder = getSessionHolder()
            val session = sessionHolder.getSession(orgUrl)
            val (key, value) = "id" to sessionHolder.defaultUrl
            val result = HashMap<String, String>()
            result[key] = value
            if (session != null) {
                val (key1, value1) = "expires_in" to session.freshIdUatExpiry.toString()
                result[key1] = value1

                val (key2, value2) = "refresh_token" to session.refreshToken
                result[key2] = value2
            }
            return result
        }

        @JvmStatic
        fun getToken(orgUrl: String, forceRefresh: Boolean, callback: TokenCallback) {
            TokenRefresher.instance.fetchTokenAsync(getContext(), orgUrl, forceRefresh, callback)
        }

        // Only the first call creates the instance; later calls return it and ignore their Context
        // argument.
        @JvmStatic
        fun init(context: Context): FreshIdSdk {
            return INSTANCE
                    ?: FreshIdSdk(context).also {
                        INSTANCE = it
                    }
        }

        // Throws IllegalStateException when init has not run yet.
        private fun getContext(): Context {
            val instance = INSTANCE
                    ?: throw IllegalStateException("Instance is null, call initSdk(Context)")
            return instance.context
        }

        @JvmStatic
        internal fun getSessionHolder(): SessionManager {
            return INSTANCE!!.sessionHolder
        }

        // Each call adds a new ApplicationLifeCycle observer, so two calls for one org URL make
        // each foreground event fetch twice; it also fetches once right away.
        @JvmStatic
        fun checkTokenExpiryAndReplace(context: Context, orgUrl: String) {
            val lifeCycle = ApplicationLifeCycle(context, orgUrl)
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifeCycle)
            TokenRefresher.instance.fetchTokenAsync(context, orgUrl, forceRefresh = false, callback = null)
        }

    }
}
