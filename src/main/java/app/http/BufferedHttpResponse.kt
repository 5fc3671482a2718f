/*
 * Presents an existing response with its body swapped for in-memory bytes; status, headers,
 * timestamps and metadata are copied from the origin once, at construction.
 */
package app.http

import app.http3.HttpResponseBase
import http.MessageMetadata
import http.ResponseHeaders
import http.StatusCode
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import time.gmt.GmtDate

class BufferedHttpResponse(
    override val call: BufferedHttpCall,
    body: ByteArray,
    origin: HttpResponseBase
) : HttpResponseBase() {
    private val job = Job()

    override val status: StatusCode = origin.status

    override val headers: ResponseHeaders = origin.headers

    override val requestTime: GmtDate = origin.requestTime

    override val responseTime: GmtDate = origin.responseTime

    override val metadata: MessageMetadata = origin.metadata

    /**
     * Adding a fresh Job replaces the origin's Job element, so this context carries its own job.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + job

    /**
     * Created once, so reading it consumes it; a new channel comes from the call's readBody.
     */
    override val content: ByteReadChannel = ByteReadChannel(body)
}
