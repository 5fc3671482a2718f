/*
 * Adds the common API headers for the current user to each request. The URL, scheme and host are
 * left exactly as given.
 */
package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor

import android.content.Context
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.data.common.util.DataUtil
import talnero.libraries.user.data.model.user.User
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class FSAppWebViewRequestInterceptor(private val context: Context) : Interceptor {

    /**
     * Blocks the calling thread and returns null if the app component is missing.
     */
    private fun getCurrentUser(): User? = runBlocking {
        val userRepository = (context.applicationContext as TalneRoApp).getAppComponent()
            ?.getUserRepository()
            ?: return@runBlocking null
        userRepository.getCurrentUser()
    }

    private fun getFSHeaders(user: User?): Map<String, String> {
        // Throws through !! if the helper returns null.
        return DataUtil.getCommonApiHeaders(user?.domain, user?.authToken)!!
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val fsHeaders = getFSHeaders(getCurrentUser())
        val builder = request.newBuilder()
        for ((key, value) in fsHeaders) {
            // Appends rather than replaces, so duplicate header names can coexist.
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }
}
