/*
 * Invalidates a stored session's access token on the server, removes that session locally and
 * reports the outcome through a LogoutCallback. logout chooses the thread. From the main thread it
 * queues the work on a private single-thread executor and wraps the callback so that results are
 * posted back to the main looper. From any other thread, performLogout runs synchronously on the
 * caller. performLogout posts the token to the invalidate endpoint and maps the HTTP status and
 * JSON body to success or an SDK exception; it may also ask TokenRefresher for a new token and
 * call itself once more. Each handled outcome ends in clearSessionAndSucceed or failLogout.
 */
package app.freshid.auth

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.dorvalin.freshidsession.FreshIdSdk
import com.dorvalin.freshidsession.callbacks.LogoutCallback
import com.dorvalin.freshidsession.callbacks.TokenCallback
import com.dorvalin.freshidsession.exceptions.FreshidSdkException
import com.dorvalin.freshidsession.exceptions.FreshidSdkException.getFreshidSdkException
import com.dorvalin.freshidsession.exceptions.FreshidSdkException.getNetworkException
import com.dorvalin.freshidsession.exceptions.FreshidSdkException.getOtherException
import com.dorvalin.freshidsession.exceptions.FreshidSdkException.getServerException
import com.dorvalin.freshidsession.exceptions.FreshidSdkException.getSessionNotFoundException
import com.dorvalin.freshidsession.model.LogoutError
import com.dorvalin.freshidsession.model.LogoutRequest
import com.dorvalin.freshidsession.model.LogoutSuccess
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import network.isNetworkAvailable
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object LogoutManager {
    val instance: LogoutManager get() = this


    /**
     * One worker thread, so logouts started from the main thread run one at a time, in the order
     * they were requested.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Used only to hand callback results back to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    internal fun logoutInBackground(
        context: Context,
        baseUrl: String,
        clearSessionOnClientFailure: Boolean,
        callback: LogoutCallback
    ) {
        // Wraps the caller's callback so both results are posted to the main looper, while
        // performLogout itself runs on the thread that called this method, which from logout is
        // the executor thread. tokenIdFetched starts false, so one token refresh is still allowed.
        performLogout(
            context, baseUrl, object : LogoutCallback {
                override fun onLogoutFailed(exception: FreshidSdkException) {
                    mainHandler.post {
                        callback.onLogoutFailed(exception)
                    }
                }

                override fun onLogoutSuccess() {
                    mainHandler.post {
                        callback.onLogoutSuccess()
                    }
                }
            }, clearSessionOnClientFailure, tokenIdFetched = false
        );
    }

    /**
     * Logout async in background thread if executed on main else executes in the same thread
     */
    fun logout(
        context: Context, orgUrl: String, logoutCallback: LogoutCallback,
        clearSessionOnClientFailure: Boolean
    ) {
        // A caller on the main thread never blocks on the network. A caller on a worker thread
        // gets its callback on that same thread before logout returns, unless an INVALID_JWT retry
        // hands the rest of the work to TokenRefresher's executor.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            executor.execute {
                logoutInBackground(
                    context, orgUrl, clearSessionOnClientFailure, logoutCallback,
                )
            }
        } else {
            performLogout(
                context, orgUrl, logoutCallback, clearSessionOnClientFailure, false
            )
        }
    }

    /**
     * tokenIdFetched records whether a forced token refresh has already been done for this logout.
     * It is true only on the recursive call, which stops a second refresh round.
     */
    private fun performLogout(
        context: Context, baseUrl: String,
        callback: LogoutCallback,
        clearSessionOnClientFailure: Boolean,
        tokenIdFetched: Boolean,
    ) {
        val authSession = FreshIdSdk.getSessionHolder().getSession(baseUrl)
        // Network is checked before the session lookup, so with no connection the caller gets the
        // network exception even when no session exists, and failLogout may still remove the
        // stored entry.
        if (!isNetworkAvailable(context)) {
            failLogout(
                baseUrl,
                clearSessionOnClientFailure,
                callback,
                getNetworkException()
            )
            return
        }
        authSession ?: run {
            failLogout(
                baseUrl,
                clearSessionOnClientFailure,
                callback,
                getSessionNotFoundException()
            )
            return
        }
        try {
            // The host comes from the stored session's orgUrl, not from baseUrl, which serves only
            // as the key for looking the session up and removing it.
            val apiUrl: Uri = Uri.parse(
                String.format(
                    "https://%s/api/v2/session/invalidate?token_type=access_token",
                    authSession.orgUrl
                )
            )
            val connection = DefaultConnectionBuilder.INSTANCE.openConnection(apiUrl)
            connection.setRequestMethod("POST")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept", "application/json")
            connection.setDoOutput(true)
            // The request body carries only the session's current access token, serialised with
            // the default Json settings.
            val body = LogoutRequest(authSession.freshIdUat)
            val bodyStr = Json.encodeToString(body)
            connection.setRequestProperty("Content-Length", bodyStr.length.toString())
            OutputStreamWriter(connection.outputStream).apply {
                this.write(bodyStr)
                this.flush()
            }
            // Only a 200 response reads the normal stream; every other status, including other 2xx
            // codes, reads the error stream.
            val responseStream = if (connection.responseCode == HttpURLConnection.HTTP_OK &&
                connection.responseCode < 300
            ) {
                connection.inputStream
            } else {
                connection.errorStream
            }

            val responseStr = responseStream.bufferedReader().use { it.readText() }
            val sdkException: FreshidSdkException
            // A 200 whose status is true clears the session and succeeds, while a 200 with a blank
            // body or a status that is not true fails. Non-200 codes follow the branches below,
            // and anything that reaches the end of this if/else fails with the chosen
            // sdkException.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                if (!responseStr.isBlank()) {
                    val successResult: LogoutSuccess = Json.decodeFromString(responseStr)
                    if (successResult.status == true) {
                        clearSessionAndSucceed(baseUrl, callback)
                        return;
                    } else {
                        sdkException = getOtherException("Logout Api Response: Status = False")
                    }
                } else {
                    sdkException = getOtherException("Logout Api : response is Empty")
                }
            } else {
                // Any response code other than 200
                if (!responseStr.isBlank()) {
                    // The error field is compared after case folding (upper for INVALID_JWT, lower
                    // for the others), so for example "invalid_jwt" and "Invalid_JWT" both match.
                    val errorResponse: LogoutError = Json.decodeFromString(responseStr)
                    // if 400 and INVALID JWT Refresh and invalidate
                    if (connection.responseCode == 400 &&
                        errorResponse.error?.uppercase(Locale.ROOT) == "INVALID_JWT"
                    ) {
                        if (!tokenIdFetched) {
                            // On the first INVALID_JWT, a forced refresh runs and, if it works,
                            // the whole logout repeats with tokenIdFetched true. If the refresh
                            // fails, or the retry gets INVALID_JWT again, the session is cleared
                            // and success is reported. performLogout runs off the main thread
                            // here, so these callbacks run directly on TokenRefresher's executor.
                            TokenRefresher.fetchTokenAsync(
                                context, baseUrl, true,
                                object : TokenCallback {
                                    override fun onTokenFailed(exception: FreshidSdkException) {
                                        clearSessionAndSucceed(baseUrl, callback)
                                    }

                                    override fun onTokenSuccess(freshIdToken: String) {
                                        performLogout(
                                            context,
                                            baseUrl,
                                            callback,
                                            clearSessionOnClientFailure,
                                            true
                                        )
                                    }

                                })
                            // Returns at once; the caller's callback fires later from the token
                            // refresh result.
                            return;
                        } else {
                            clearSessionAndSucceed(baseUrl, callback)
                            return;
                        }
                        // if 403 it is equivalent to invalidation --> Invalidation
                    } else if (connection.responseCode == 403 &&
                        errorResponse.error?.lowercase(Locale.ROOT) == "access_denied"
                    ) {
                        clearSessionAndSucceed(baseUrl, callback)
                        return;
                    } else if (connection.responseCode == 400 &&
                        // if 400 and invalid_id == ACCESS DENIED
                        errorResponse.error?.lowercase(Locale.ROOT) == "invalid_id"
                    ) {
                        // 400 with invalid_id also clears the session and reports success, unlike
                        // other 400 errors, which fail.
                        clearSessionAndSucceed(baseUrl, callback)
                        return;
                    } else if (errorResponse.error.isNullOrBlank()) {
                        // With no error text, a status from 500 to 599 becomes a server exception
                        // carrying the code, so 503 gives getServerException(503). Any other code,
                        // say 404, becomes a generic exception with the raw body appended.
                        if (connection.responseCode >= 500 &&
                            connection.responseCode < 600
                        ) {
                            sdkException = getServerException(connection.responseCode)
                        } else {
                            sdkException = getOtherException(
                                "Error code: " + connection.responseCode + " Error resp: "
                                        + responseStr
                            )
                        }
                    } else {
                        // A non-blank error outside the three special cases is converted using
                        // both the status and the parsed error object.
                        sdkException = getFreshidSdkException(connection.responseCode, errorResponse)
                    }
                } else {
                    sdkException = getOtherException(
                        "Logout Api : error response is Empty , code:"
                                + connection.responseCode
                    )
                }
            }
            failLogout(baseUrl, clearSessionOnClientFailure, callback, sdkException)
        } catch (e: IOException) {
            failLogout(baseUrl, clearSessionOnClientFailure, callback, getNetworkException())
        } catch (e: SerializationException) {
            failLogout(
                baseUrl, clearSessionOnClientFailure, callback,
                getOtherException("Json Parsing Error")
            )
        } catch (e: Exception) {
            failLogout(
                baseUrl, clearSessionOnClientFailure, callback,
                getOtherException("other exception: " + e.message)
            )
        }

    }

    /**
     * Removes the session keyed by baseUrl before calling the callback, so code reacting to
     * success no longer finds that session.
     */
    private fun clearSessionAndSucceed(baseUrl: String, callback: LogoutCallback) {
        FreshIdSdk.getSessionHolder().removeSession(baseUrl)
        callback.onLogoutSuccess()
    }

    /**
     * Removes the session only when the caller asked for that, on every failure kind including
     * network errors; the exception is passed on unchanged.
     */
    private fun failLogout(
        baseUrl: String, clearSessionOnClientFailure: Boolean,
        callback: LogoutCallback, exception: FreshidSdkException
    ) {
        if (clearSessionOnClientFailure) {
            FreshIdSdk.getSessionHolder().removeSession(baseUrl)
        }
        callback.onLogoutFailed(exception)
    }
}
