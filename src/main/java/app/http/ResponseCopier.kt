package app.http

import packet.readBytes

// Reads the whole response body into memory so the call can be replayed
suspend fun HttpBodyReceiver.copyResponse(): BufferedHttpCall {
    val content = response.content
    // Suspends until the body channel is exhausted, which consumes the original content.
    val buffer = content.readRemaining()

    val bytes = buffer.readBytes()

    return BufferedHttpCall(
        client = client,
        request = request,
        response = response,
        responseBody = bytes
    )
}
