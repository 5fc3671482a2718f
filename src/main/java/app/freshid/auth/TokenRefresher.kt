/*
 * Hands out an access token for a stored session, refreshing it through AppAuth with the session's
 * refresh token when it is expired or close to expiry. fetchTokenAsync moves the work onto a
 * private single-thread executor and routes results back to the main looper if the caller was on
 * the main thread. getTokenOrRefresh picks a path from the token's expiry. refreshToken builds the
 * token request, and handleRefreshResult saves the response into the session store before the
 * callback runs. The volatile refreshInProgress flag, set only for refreshes that have a callback,
 * makes later requests poll until that refresh ends.
 */
package app.freshid.auth

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.dorvalin.freshidsession.FreshIdSdk
import com.dorvalin.freshidsession.callbacks.TokenCallback
import com.dorvalin.freshidsession.exceptions.FreshidSdkException
import com.dorvalin.freshidsession.exceptions.FreshidSdkException.getNetworkException
import com.dorvalin.freshidsession.exceptions.FreshidSdkException.getOtherException
import com.dorvalin.freshidsession.exceptions.FreshidSdkException.getSessionNotFoundException
import com.dorvalin.freshidsession.exceptions.FreshidSdkException.getTokenException
import com.dorvalin.freshidsession.model.AuthSession
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import network.isNetworkAvailable
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TokenRefresher {
    val instance: TokenRefresher get() = this


    /**
     * Set and cleared only in refreshToken, and only when a callback is present; background
     * refreshes with a null callback leave it untouched, so they never make other requests wait.
     */
    @Volatile
    private var refreshInProgress: Boolean = false
    /**
     * Work queued here runs one task at a time, in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    // State of the cached token relative to its expiry
    private enum class TokenState {
        TOKEN_EXPIRED,
        TOKEN_REFRESH_MARGIN_ELAPSED,
        TOKEN_VALID
    }

    /**
     * Success requires both an access token and an expiry in the response. The saved session
     * copies product domains, client id and refresh token from the stored entry for orgUrl. If the
     * store has no collections or no entry for orgUrl, nothing is saved, yet the holder is still
     * reloaded from the store and succeed still receives the new token.
     */
    private fun handleRefreshResult(
        authSession: AuthSession,
        succeed: (String) -> Unit,
        fail: (FreshidSdkException) -> Unit,
        tokenResponse: TokenResponse?,
        ex: AuthorizationException?,
    ) {
        var sdkException: FreshidSdkException
        if (ex == null) {
            val newFreshIdToken = tokenResponse?.accessToken
            val newExpiryMillis = tokenResponse?.accessTokenExpirationTime
            if (newExpiryMillis != null
                && newFreshIdToken != null
            ) {
                // Persist the refreshed token and reload the cached session
                val sessionHolder = FreshIdSdk.getSessionHolder()
                val orgUrl = authSession.orgUrl
                val sessionStore = sessionHolder.sessionStore
                val authCollections = sessionStore.loadCollections()
                if (authCollections != null) {
                    val updatedSession = authCollections.sessions[orgUrl]?.let { storedSession ->
                        AuthSession(
                            orgUrl,
                            storedSession.productDomains,
                            storedSession.clientId,
                            newFreshIdToken,
                            newExpiryMillis,
                            storedSession.refreshToken
                        )
                    }
                    if (updatedSession != null) {
                        sessionStore.saveSession(updatedSession)
                    }
                }
                // Reloads from the store rather than using updatedSession, and makes this org the
                // current one regardless of which org was current before.
                sessionHolder.currentSession = sessionHolder.sessionStore.getSession(orgUrl)
                sessionHolder.currentOrgUrl = orgUrl
                succeed(newFreshIdToken)
                return;
            } else {
                sdkException =
                    getOtherException("Token not found in Refresh Token response")
            }
        } else {
            // An AppAuth error is converted as it is; a missing token with no error becomes a
            // generic exception.
            sdkException = getTokenException(ex)
        }
        return fail(sdkException)
    }

    fun fetchTokenAsync(
        context: Context, orgUrl: String,
        forceRefresh: Boolean, callback: TokenCallback?
    ) {
        // Captured on the caller's thread before switching to the executor, because inside the
        // task the current thread is always the executor's.
        val inMain: Boolean = Thread.currentThread() == Looper.getMainLooper().thread
        executor.execute {
            getTokenOrRefresh(orgUrl, forceRefresh, context, object : TokenCallback {
                override fun onTokenFailed(exception: FreshidSdkException) {
                    if (inMain) {
                        mainHandler.post { callback?.onTokenFailed(exception) }
                    } else {
                        callback?.onTokenFailed(exception)
                    }
                }

                override fun onTokenSuccess(freshIdToken: String) {
                    if (inMain) {
                        mainHandler.post { callback?.onTokenSuccess(freshIdToken) }
                    } else {
                        callback?.onTokenSuccess(freshIdToken)
                    }
                }
            })
        }
    }

    internal fun getTokenOrRefresh(
        baseUrl: String, forceRefresh: Boolean,
        context: Context,
        callback: TokenCallback?
    ) {
        // While a refresh with a callback is running, this request waits. A Timer fires every 200
        // ms after a first 200 ms delay and queues a check on the executor. Once the flag is
        // clear, the Timer cancels itself and re-runs the whole request, so a non-forced request
        // reads the token from the updated session, while a forced one refreshes again.
        if (refreshInProgress) {
            var timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    executor.execute {
                        if (!refreshInProgress) {
                            timer.cancel()
                            getTokenOrRefresh(baseUrl, forceRefresh, context, callback)
                        }
                    }
                }
            }, 200L, 200L)
        } else {
            if (forceRefresh) {
                refreshToken(context, baseUrl, callback)
            } else {
                val authSession: AuthSession? = FreshIdSdk.getSessionHolder()
                    .getSession(baseUrl)

                authSession?.let {
                    // With now = T, an expiry of T+3h is TOKEN_VALID, T+1h is
                    // TOKEN_REFRESH_MARGIN_ELAPSED, and T or earlier is TOKEN_EXPIRED. Exactly
                    // T+7,200,000 ms still counts as margin elapsed because both comparisons are
                    // strict.
                    val tokenExpiry: Date = Date(authSession.freshIdUatExpiry)
                    val currentTime: Date = Date()
                    // is Expiry < Current . Return Token Expired
                    val tokenState =
                        if (tokenExpiry.time > currentTime.time) {
                            // refresh margin of 2 hours
                            if (tokenExpiry.time > currentTime.time + 7200000)
                                TokenState.TOKEN_VALID
                            else
                                TokenState.TOKEN_REFRESH_MARGIN_ELAPSED
                        } else {
                            TokenState.TOKEN_EXPIRED
                        }
                    when (tokenState) {
                        // The still-valid cached token is returned at once, then a refresh starts
                        // with no callback, so this request does not wait and the flag stays
                        // unset.
                        TokenState.TOKEN_REFRESH_MARGIN_ELAPSED -> {
                            if (callback != null) {
                                callback.onTokenSuccess(authSession.freshIdUat)
                            }
                            refreshToken(context, baseUrl, null)
                        }

                        // The caller gets the refreshed token, or the refresh failure, only after
                        // the request completes.
                        TokenState.TOKEN_EXPIRED -> {
                            refreshToken(context, baseUrl, callback)
                        }

                        TokenState.TOKEN_VALID -> {
                            if (callback != null) {
                                callback.onTokenSuccess(authSession.freshIdUat)
                            }
                        }

                    }
                }
                    ?: run {
                        // No stored session exists for baseUrl; with a null callback nothing is
                        // reported.
                        callback?.onTokenFailed(getSessionNotFoundException())
                    }
            }
        }
    }

    // using refresh token
    private fun refreshToken(
        context: Context,
        orgUrl: String,
        callback: TokenCallback?
    ) {
        // The flag is raised only for refreshes that someone waits on. It is lowered in succeed or
        // fail after the callback has run on the executor, so a polling check queued behind it
        // sees it cleared.
        callback?.let { refreshInProgress = true; }
        val succeed: (String) -> Unit = { it ->
            // send it to executor so it will execute in a non main thread.
            executor.execute {
                callback?.onTokenSuccess(it)
                callback?.let { refreshInProgress = false }
            }
        }

        val fail: (FreshidSdkException) -> Unit = { it: FreshidSdkException ->
            executor.execute {
                callback?.onTokenFailed(it)
                callback?.let { refreshInProgress = false }
            }
        }

        // Failures before any request still go through fail, so the flag is lowered and waiting
        // requests resume.
        if (!isNetworkAvailable(context)) {
            fail(getNetworkException())
            return
        }

        val authSession: AuthSession? = FreshIdSdk.getSessionHolder().getSession(orgUrl)

        // A blank refresh token is treated the same as a missing session.
        if (authSession == null || authSession.refreshToken.isBlank()) {
            fail(getSessionNotFoundException())
        } else {
            // AppAuth's configuration takes both endpoints, though a refresh_token grant posts
            // only to the token endpoint.
            val serviceConfig =
                AuthorizationServiceConfiguration(
                    Uri.parse(String.format("https://%s/oauth/authorize", authSession.orgUrl)),
                    Uri.parse(String.format("https://%s/oauth/token", authSession.orgUrl)),
                )
            val refreshToken = authSession.refreshToken
            val tokenRequest =
                TokenRequest.Builder(
                    serviceConfig, authSession.clientId
                ).setRefreshToken(refreshToken).setGrantType("refresh_token")
                    .build()

            // A new AuthorizationService is created for each refresh and disposed inside the
            // response callback once the result has been handled.
            val authService = AuthorizationService(context)
            authService.performTokenRequest(tokenRequest) { tokenResponse, ex ->
                TokenRefresher.handleRefreshResult(
                    authSession,
                    succeed,
                    fail,
                    tokenResponse,
                    ex
                )
                authService.dispose()
            }
        }
    }

}
