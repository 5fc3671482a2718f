/*
 * Stands in for a client request under a buffered call. Only call points to the new call; every
 * other property reads through to the origin request on each access instead of holding a copy.
 */
package app.http

import content.RequestBody
import http.MessageMetadata
import http.RequestMethod
import http.RequestUrl
import kotlin.coroutines.CoroutineContext
import request.ClientRequest
import util.AttributeMap

class ForwardingRequest(
    override val call: BufferedHttpCall,
    private val origin: ClientRequest
) : ClientRequest {
    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext

    override val method: RequestMethod
        get() = origin.method

    override val url: RequestUrl
        get() = origin.url

    override val metadata: MessageMetadata
        get() = origin.metadata

    override val attributes: AttributeMap
        get() = origin.attributes

    override val body: RequestBody
        get() = origin.body
}
