/*
 * Rewrites each outgoing OkHttp request for the signed-in user. It loads the current user
 * synchronously, forces the URL to https, and sends requests that have no real host to the user's
 * domain. It then appends the common API headers built from that user's domain and auth token. The
 * user lookup blocks the thread OkHttp calls intercept on.
 */
package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor

import android.content.Context
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.data.common.util.DataUtil
import talnero.libraries.user.data.model.user.User
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class FSAppRequestInterceptor(private val context: Context) : Interceptor {

    /**
     * Yields null when the app component is unavailable. In that case the request still goes out,
     * with the URL left unredirected and the headers built from null values.
     */
    private fun getCurrentUser(): User? = runBlocking {
        val userRepository = (context.applicationContext as TalneRoApp).getAppComponent()
            ?.getUserRepository()
            ?: return@runBlocking null
        userRepository.getCurrentUser()
    }

    private fun getFSHeaders(user: User?): Map<String, String> {
        // The !! makes intercept throw if the helper returns null. A null user passes a null
        // domain and a null token.
        return DataUtil.getCommonApiHeaders(user?.domain, user?.authToken)!!
    }

    // Forces https and, when the request has no real host, points it at the user's domain.
    private fun getUpdatedURL(user: User?, url: HttpUrl): HttpUrl {
        val builder = url.newBuilder()
        builder.scheme(HTTPS)
        if ((url.host.isBlank() || url.host.equals(LOCALHOST, ignoreCase = true)) && user != null) {
            val domain = user.domain
            if (domain != null) {
                // The domain may carry a port (host:port), which host() alone refuses.
                val tenantUrl = "$HTTPS://$domain".toHttpUrl()
                builder.host(tenantUrl.host).port(tenantUrl.port)
            }
        }
        return builder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val currentUser = getCurrentUser()
        val updatedURL = getUpdatedURL(currentUser, request.url)
        val fsHeaders = getFSHeaders(currentUser)
        val builder = request.newBuilder()
        builder.url(updatedURL)
        // addHeader appends, so a header already on the request stays beside the new one instead
        // of being replaced.
        for ((key, value) in fsHeaders) {
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        private const val HTTPS = "https"
        private const val LOCALHOST = "localhost"
    }
}
