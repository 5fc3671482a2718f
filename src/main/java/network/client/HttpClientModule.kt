package network.client

import Ql.B_2
import android.content.Context
import app.websocket2.h_2
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.TimeUnit
import ok.g
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Centralized module for all HTTP client creation and configuration.
 * All interceptors are passed in by the caller.
 */
object HttpClientModule {

    /**
     * Passed only to the engine of createHttpClient, through configureTimeouts.
     */
    private const val CONNECT_TIMEOUT_MS = 15_000L
    /**
     * Used by both API clients' HttpTimeout blocks; createWebViewHttpClient installs no
     * HttpTimeout.
     */
    private const val REQUEST_TIMEOUT_MS = 60_000L

    fun createJson(): Json = Json {
        h(true)
        g(true)
        j(false)
        e(true)
        c(true)
        d(true)
        k(false)
        f(false)
    }

    /**
     * Same calls and values as createJson, plus one extra call before f(false). Keep both blocks
     * in step.
     */
    fun createJsonWithModule(): Json = Json {
        h(true)
        g(true)
        j(false)
        e(true)
        c(true)
        d(true)
        k(false)
        i(B_2.a.c())
        f(false)
    }

    // --- API clients ---

    fun createHttpClient(
        json: Json,
        appRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): HttpClient = HttpClient(OkHttp) {
        engine {
            configureEngine(appRequestInterceptor, loggingInterceptor)
        }
        configureWebClient(json)
    }

    /**
     * Unlike createHttpClient, this engine gets no config block and the client installs no h_2.e
     * plugin.
     */
    fun createJsonHttpClient(
        json: Json,
        appRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): HttpClient = HttpClient(OkHttp) {
        engine {
            configureEngineInterceptors(appRequestInterceptor, loggingInterceptor)
        }
        configureJsonClient(json)
    }

    // --- WebView client with HTTP cache ---

    fun createWebViewHttpClient(
        context: Context,
        appWebViewRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,

        ): HttpClient = HttpClient(OkHttp) {
        engine {
            configureCacheEngine(appWebViewRequestInterceptor, loggingInterceptor, context)
        }
    }

    // --- Shared configuration functions ---

    private fun OkHttpConfig.configureEngine(
        appRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ) {
        configureEngineInterceptors(appRequestInterceptor, loggingInterceptor)
        config {
            configureTimeouts()
        }
    }

    /**
     * Registers interceptors with c rather than b, and the client installs no plugins.
     */
    private fun OkHttpConfig.configureCacheEngine(
        appWebViewRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        context: Context
    ) {
        config {
            configureHttpCache(context)
        }

        c(appWebViewRequestInterceptor)
        c(loggingInterceptor)

    }

    private fun OkHttpConfig.configureEngineInterceptors(
        appRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ) {
        b(appRequestInterceptor)
        b(loggingInterceptor)
    }

    private fun OkHttpClient.Builder.configureTimeouts() {
        N(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    private fun OkHttpClient.Builder.configureHttpCache(context: Context) {
        // 50 × 1024 × 1024 = 52,428,800 bytes, stored under the app cache directory, which the
        // system may clear.
        cache(Cache(
            File(context.cacheDir, "http_cache"),
            50L * 1024L * 1024L
        ))
    }

    private fun HttpClientConfig<*>.configureWebClient(
        json: Json
    ) {
        install(HttpTimeout) {
            installRequestTimeout()
        }
        install(ContentNegotiation) {
            installJsonSerialization(json)
        }
        install(h_2.e) {
            // Same value as CONNECT_TIMEOUT_MS, but kept as a separate literal; changing the
            // constant leaves it unchanged.
            f(15_000L)
            e(g(json))
        }
    }

    private fun HttpClientConfig<*>.configureJsonClient(
        json: Json
    ) {
        install(HttpTimeout) {
            installRequestTimeoutWithoutLogging()
        }
        install(ContentNegotiation) {
            installJsonSerializationPlugin(json)
        }
    }

    private fun HttpTimeout.HttpTimeoutCapabilityConfiguration.installRequestTimeout() {
        h(REQUEST_TIMEOUT_MS)
    }

    /**
     * Same body as installRequestTimeout; both pass REQUEST_TIMEOUT_MS.
     */
    private fun HttpTimeout.HttpTimeoutCapabilityConfiguration.installRequestTimeoutWithoutLogging() {
        h(REQUEST_TIMEOUT_MS)
    }

    private fun ContentNegotiation.Config.installJsonSerialization(json: Json) {
        json(json)
    }

    private fun ContentNegotiation.Config.installJsonSerializationPlugin(json: Json) {
        json(json)
    }
}
