/*
 * Base for WebSocket controllers. It opens a Ktor client session and reports any failure as a
 * SocketClientException.
 */
package talnero.libraries.common.base.data.datasource.remote

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.HttpRequestBuilder
import talnero.libraries.common.base.data.datasource.remote.exception.SocketClientException
import talnero.libraries.core.data.remote.SocketController
import kotlinx.coroutines.isActive

abstract class BaseSocketController<CONNECT, SEND, RECEIVE>(
    val client: HttpClient
) : SocketController<CONNECT, SEND, RECEIVE> {

    suspend fun openWebSocketSession(block: HttpRequestBuilder.() -> Unit): DefaultClientWebSocketSession {
        return try {
            client.webSocketSession(block)
                .apply {
                    // A session whose coroutine is already inactive counts as a failed connection.
                    if (isActive.not())
                        throw SocketClientException("Couldn't establish a connection.")
                }
        } catch (e: Exception) {
            // Every exception, including the inactive-session one above, is rewrapped with its
            // message and cause.
            throw SocketClientException(e.message, e)
        }
    }

}
