/*
 * Receives the OAuth redirect after login, exchanges the authorization response for tokens through
 * AppAuth, stores the resulting session and reports the outcome to the caller. The intent carries
 * the AppAuth response or exception, plus the caller's resultPendingIntent and orgUrl extras.
 * Checks run in order: missing orgUrl, then no network, then an authorization error, then a
 * missing response. Each branch sends a failure or success Intent with a login_success flag to
 * that PendingIntent when one is given, then finishes; the token path leaves finishing to its
 * asynchronous callback. The AuthorizationService is created lazily and disposed in onDestroy.
 */
package com.dorvalin.freshidsession

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.talnero.helpdesk.R
import com.dorvalin.freshidsession.exceptions.FreshidSdkException
import com.dorvalin.freshidsession.model.AuthSession
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import network.isNetworkAvailable

class UrlRedirectionActivity : Activity() {

    /**
     * Created on first use; the dispose call in onDestroy creates it if no token request ran.
     */
    private val authService by lazy {
        AuthorizationService(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url_redirection)
        handleRedirection()
    }

    private fun handleRedirection() {
        val response = AuthorizationResponse.fromIntent(intent)
        val authEx = AuthorizationException.fromIntent(intent)
        val resultPendingIntent = intent.getParcelableExtra<PendingIntent>("resultPendingIntent")
        val orgUrl = intent.getStringExtra("orgUrl")
        // A null orgUrl is reported first because the success path needs it as a non-null String;
        // the network check comes before any use of the AppAuth result.
        when {
            orgUrl == null -> {
                val errorString = "orgUrl is null on intent"
                sendFailureMessage(errorString, resultPendingIntent)
            }
            !isNetworkAvailable(this) -> {
                val errorString = FreshidSdkException.getNetworkException()
                sendFailure(errorString, resultPendingIntent)
            }
            // With no exception and a response present, the authorization code is exchanged for
            // tokens, and the lambda receives the token response or the exception.
            authEx == null -> if (response != null) {
                val tokenRequest = response.createTokenExchangeRequest()
                authService.performTokenRequest(
                    tokenRequest
                ) { response, ex -> handleTokenResponse(orgUrl, this, resultPendingIntent, response, ex) }
                // The token callback finishes the activity
                return
            } else {
                val errorString = "Response is null on redirection"
                sendFailureMessage(errorString, resultPendingIntent)
            }
            else -> {
                val errorString = FreshidSdkException.getTokenException(authEx)
                sendFailure(errorString, resultPendingIntent)
            }
        }
        // Reached by every branch except the token exchange, which returns early above.
        finish()
    }

    /**
     * Does nothing when no PendingIntent was supplied; otherwise it sends an Intent with
     * login_success false and the error fields written by putErrorInIntent, using request code 0.
     */
    private fun sendFailure(e: FreshidSdkException, resultPendingIntent: PendingIntent?) {
        resultPendingIntent?.let {
            val response = Intent()
            response.putExtra("login_success", false)
            e.putErrorInIntent(response)
            it.send(this, 0, response)
        }
    }

    private fun sendFailureMessage(errMsg: String, resultPendingIntent: PendingIntent?) {
        val errorObject = FreshidSdkException.getOtherException(errMsg)
        sendFailure(errorObject, resultPendingIntent)
    }

    override fun onDestroy() {
        authService.dispose()
        super.onDestroy()
    }

    companion object {
        private fun handleTokenResponse(orgUrl: String, activity: UrlRedirectionActivity,
                                        resultPendingIntent: PendingIntent?,
                                        response: TokenResponse?, ex: AuthorizationException?) {
            if (ex == null) {
                val uat = response?.accessToken
                val freshIdToken = response?.refreshToken
                val request = response?.request
                val clientId = request?.clientId
                val tokenExpiry = response?.accessTokenExpirationTime
                // Saving needs a token expiry, an access token and the request's client id; a
                // missing refresh token does not block it.
                if (tokenExpiry != null && uat != null && clientId != null) {
                    val sessionHolder = FreshIdSdk.getSessionHolder()
                    // Store the new session and make it the current one
                    val sessionStore = sessionHolder.sessionStore
                    // AuthSession requires a non-null refresh token, so a response without one is
                    // saved with an empty string.
                    val resolvedFreshIdToken = freshIdToken ?: ""
                    sessionStore.saveSession(AuthSession(orgUrl, emptyList(),
                                                         clientId, uat, tokenExpiry, resolvedFreshIdToken))
                    // currentSession is set from the store's entry for orgUrl after saving, and
                    // then currentOrgUrl is updated.
                    sessionHolder.currentSession = sessionHolder.sessionStore.getSession(orgUrl)
                    sessionHolder.currentOrgUrl = orgUrl

                    // A blank or absent id leaves defaultUrl unchanged, so an earlier value
                    // survives a login whose response lacks it.
                    val id = response?.additionalParameters?.get("id")
                    if (id != null && id.isNotBlank()) {  //update prop only if id is available
                        val holder = FreshIdSdk.getSessionHolder()
                        holder.defaultUrl = id
                    }

                    // The success Intent carries the access token as freshid_token and the org URL
                    // as org_url.
                    resultPendingIntent?.let {
                        val intent = Intent()
                        intent.putExtra("login_success", true)
                        intent.putExtra("freshid_token", uat)
                        intent.putExtra("org_url", orgUrl)

                        it.send(activity, 0, intent)
                    }
                } else {
                    activity.sendFailureMessage("cant extract freshIdToken/clientId/tokenExpiry from Token response",
                                               resultPendingIntent)
                }
            } else {
                val errorString = FreshidSdkException.getTokenException(ex)
                activity.sendFailure(errorString, resultPendingIntent)
            }
            // Finishes on every outcome, including when no PendingIntent was given.
            activity.finish()
        }
    }
}
