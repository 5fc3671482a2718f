/*
 * Builds Ktor clients on the OkHttp engine, plus the kotlinx Json instances they serialize with,
 * and takes all interceptors from the caller. Each public factory puts together private extension
 * helpers that run inside the builder block they extend. createHttpClient adds application
 * interceptors, a connect timeout, a request timeout, JSON content negotiation and WebSockets.
 * createJsonHttpClient drops the connect timeout and WebSockets. createWebViewHttpClient adds only
 * a disk cache and network interceptors.
 */
package network.client

import kotlinx.serialization.json.JsonNamingStrategy
import android.content.Context
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.TimeUnit
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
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
     * Reaches OkHttp only through configureTimeouts, so only createHttpClient's engine gets it.
     */
    private const val CONNECT_TIMEOUT_MS = 15_000L
    /**
     * Ktor HttpTimeout limit for the whole request, set by both request-timeout helpers.
     */
    private const val REQUEST_TIMEOUT_MS = 60_000L

    /**
     * Lenient decoding skips unknown keys and coerces invalid values to property defaults.
     * Encoding writes default values but omits null properties, because explicitNulls is false.
     */
    fun createJson(): Json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        prettyPrint = false
        encodeDefaults = true
        allowSpecialFloatingPointValues = true
        coerceInputValues = true
        useAlternativeNames = false
        explicitNulls = false
    }

    /**
     * Same calls and values as createJson, plus one extra setting before explicitNulls. Keep both blocks
     * in step.
     */
    fun createJsonWithModule(): Json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        prettyPrint = false
        encodeDefaults = true
        allowSpecialFloatingPointValues = true
        coerceInputValues = true
        useAlternativeNames = false
        // Maps camelCase property names to snake_case keys in both directions, e.g. userName to
        // user_name.
        namingStrategy = JsonNamingStrategy.SnakeCase
        explicitNulls = false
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
        // Plugins go on the client config, outside the engine block.
        configureWebClient(json)
    }

    /**
     * Unlike createHttpClient, this engine gets no config block and the client installs no WebSockets
     * plugin.
     */
    fun createJsonHttpClient(
        json: Json,
        appRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): HttpClient = HttpClient(OkHttp) {
        engine {
            // No OkHttp builder settings are added, so OkHttp's own default connect timeout
            // applies.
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
            // The client block installs no plugins, so there is no JSON content negotiation and no
            // Ktor request timeout.
            configureCacheEngine(appWebViewRequestInterceptor, loggingInterceptor, context)
        }
    }

    // --- Shared configuration functions ---

    private fun OkHttpConfig.configureEngine(
        appRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ) {
        // Interceptors are added first, then the builder settings are applied through config.
        configureEngineInterceptors(appRequestInterceptor, loggingInterceptor)
        config {
            configureTimeouts()
        }
    }

    /**
     * Registers interceptors with addNetworkInterceptor rather than addInterceptor, and the client installs no plugins.
     */
    private fun OkHttpConfig.configureCacheEngine(
        appWebViewRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        context: Context
    ) {
        config {
            configureHttpCache(context)
        }

        // Network interceptors are not run for responses served from the cache. The request
        // interceptor is added before logging, so it runs first.
        addNetworkInterceptor(appWebViewRequestInterceptor)
        addNetworkInterceptor(loggingInterceptor)

    }

    private fun OkHttpConfig.configureEngineInterceptors(
        appRequestInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ) {
        // OkHttp runs interceptors in the order they were added, so logging sees each request
        // after appRequestInterceptor has changed it.
        addInterceptor(appRequestInterceptor)
        addInterceptor(loggingInterceptor)
    }

    private fun OkHttpClient.Builder.configureTimeouts() {
        connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    private fun OkHttpClient.Builder.configureHttpCache(context: Context) {
        // The limit is 50 * 1024 * 1024 = 52,428,800 bytes, stored in the http_cache subdirectory
        // of the app cache directory.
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
        install(WebSockets) {
            // Sends a ping frame every 15 s to keep the socket alive.
            pingIntervalMillis = 15_000L
            // Lets WebSocket sessions send and receive serializable objects with the same Json
            // instance.
            contentConverter = KotlinxWebsocketSerializationConverter(json)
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

    private fun HttpTimeoutConfig.installRequestTimeout() {
        requestTimeoutMillis = REQUEST_TIMEOUT_MS
    }

    /**
     * Sets the same limit as installRequestTimeout.
     */
    private fun HttpTimeoutConfig.installRequestTimeoutWithoutLogging() {
        requestTimeoutMillis = REQUEST_TIMEOUT_MS
    }

    private fun ContentNegotiationConfig.installJsonSerialization(json: Json) {
        // Registers this Json instance for application/json bodies.
        json(json)
    }

    private fun ContentNegotiationConfig.installJsonSerializationPlugin(json: Json) {
        // Same registration as installJsonSerialization.
        json(json)
    }
}
