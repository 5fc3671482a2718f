/*
 * Turns a URL string into a Ktor request-configuring lambda for the websocket endpoint, keeping
 * only its scheme family and host and adding the fixed ws path and identity query parameters.
 */
package talnero.libraries.common.business.data.datasource.socket.helper

import android.net.Uri
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLProtocol
import io.ktor.http.path

object CommonBusinessSocketUtil {

    fun socketRequestBuilder(accountId: String, userId: String, token: String, url: String): HttpRequestBuilder.() -> Unit {
        return {
            url {
                val uri = Uri.parse(url)
                // Only http and ws map to plain WS; https, wss, any other scheme, or no scheme all
                // fall to WSS.
                protocol = when (uri.scheme?.lowercase()) {
                    "http", "ws" -> URLProtocol.WS
                    else -> URLProtocol.WSS
                }
                // The websocket request starts on WS's port, which the scheme's own default replaces.
                port = protocol.defaultPort
                // The string's own port and path are ignored, and !! throws if it has no host, as
                // with a bare name without a scheme.
                host = uri.host!!
                path("ws")
                parameter("accId", accountId)
                parameter("serviceId", "talnero")
                parameter("userId", userId)
                parameter("token", token)
            }
        }
    }
}
