/*
 * Collects OkHttpClient.Builder settings as one composed lambda; each added block runs after all
 * earlier ones, starting from defaults that turn off redirects and turn on retry after connection
 * failure.
 */
package app.websocket

import io.ktor.client.engine.HttpClientEngineConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.WebSocket

class ClientConfigBuilder : HttpClientEngineConfig() {
    val requestConfig: OkHttpClient? = null
    val responseConfig: WebSocket.Factory? = null
    val maxRetries = 10
    var configBlock: OkHttpClient.Builder.() -> Unit = {
        followRedirects(false)
        followSslRedirects(false)
        retryOnConnectionFailure(true)
    }
        private set

    fun addRequestInterceptor(interceptor: Interceptor) {
        addConfig {
            addInterceptor(interceptor)
        }
    }

    fun addResponseInterceptor(interceptor: Interceptor) {
        addConfig {
            addNetworkInterceptor(interceptor)
        }
    }

    // Chains the new block after the existing configuration
    fun addConfig(block: OkHttpClient.Builder.() -> Unit) {
        // Captured before reassignment, because reading configBlock inside the new lambda would
        // make it call itself recursively.
        val previousConfigBlock = configBlock
        configBlock = {
            previousConfigBlock()
            block()
        }
    }
}
