/*
 * Supplies the network objects through companion factory functions: a Gson that maps camelCase
 * fields to lower_case_with_underscores JSON keys (createdAt becomes created_at), an HttpClient
 * built on that Gson and a response validator, and an HttpClientFactory. Both client builders take
 * the same optional transparency-check URL list.
 */
package app.di2

import android.content.Context
import com.talnero.helpdesk.data.login.util.LoginDataConstants
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import network.HttpClient
import httpapi.HttpClientFactory
import httpclient.HttpResponseValidator
import httpimpl.HttpClientFactoryImpl
import httpimpl.HttpClientImpl

abstract class NetworkModule {

    companion object {

        /**
         * Gives a one-element list when the constant is set, or null when it is not, so callers
         * pass null rather than an empty list.
         */
        fun parseTransparencyCheckUrls(): List<String>? = LoginDataConstants.APP_TRANSPARENCY_CHECK_URL
            ?.let(::listOf)

        fun provideHttpClient(
            context: Context,
            gson: Gson,
            httpResponseValidator: HttpResponseValidator,
            transparencyCheckUrls: List<String>?,
        ): HttpClient = HttpClientImpl(
            context,
            gson,
            httpResponseValidator,
            transparencyCheckUrls,
        )

        fun provideHttpClientFactory(
            context: Context,
            transparencyCheckUrls: List<String>?,
        ): HttpClientFactory = HttpClientFactoryImpl(
            context,
            transparencyCheckUrls,
        )

        fun provideGson(): Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

}
