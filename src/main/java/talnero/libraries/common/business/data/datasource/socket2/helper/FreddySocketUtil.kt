/*
 * Builds a Ktor request lambda that points a WebSocket at the URL's host over WSS and adds
 * account, user and token headers.
 */
package talnero.libraries.common.business.data.datasource.socket2.helper

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import java.net.URI

object FreddySocketUtil {

    fun socketRequestBuilder(
        accountId: String,
        userId: String,
        token: String,
        url: String,
    ): HttpRequestBuilder.() -> Unit {
        return {
            url {
                protocol = URLProtocol.WSS
                port = protocol.defaultPort
                // This runs only when the lambda is applied, not when socketRequestBuilder is
                // called; a URL with no host throws at that point, and the URL's own path and port
                // are dropped.
                host = URI.create(url).host!!
                encodedPath = "ws"
            }
            header("accId", accountId)
            header("serviceId", "talnero")
            header("userId", userId)
            header("token", token)
        }
    }
}
