/*
 * Represents a call whose response body is already held as a byte array. Its init installs a
 * forwarding request and a buffered response that both point back to this call, and readBody opens
 * a new channel over the same bytes on every call.
 */
package app.http

import app.http3.HttpResponseBase
import client.HttpClient
import io.ktor.utils.io.ByteReadChannel
import request.ClientRequest

class BufferedHttpCall(
    client: HttpClient,
    request: ClientRequest,
    response: HttpResponseBase,
    responseBody: ByteArray
) : HttpBodyReceiver(client) {
    private val responseBody = responseBody
    override val isBodyReady: kotlin.Boolean = true

    init {
        this.request = ForwardingRequest(this, request)
        this.response = BufferedHttpResponse(this, responseBody, response)
    }

    override suspend fun readBody(): ByteReadChannel = ByteReadChannel(responseBody)
}
