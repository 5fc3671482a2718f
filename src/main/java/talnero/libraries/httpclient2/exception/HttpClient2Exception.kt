/*
 * Sealed error types for the HTTP client: ServerException keeps the received response, while
 * TransportException wraps a failure raised while executing the request.
 */
package talnero.libraries.httpclient2.exception

import io.ktor.client.statement.HttpResponse

sealed class HttpClient2Exception(message: String?, cause: Throwable?) : Exception(message, cause) {
    class ServerException(
        message: String? = null,
        cause: Throwable? = null,
        val response: HttpResponse
    ) : HttpClient2Exception(message, cause)

    class TransportException(message: String?, cause: Throwable) : HttpClient2Exception(message, cause)
}
