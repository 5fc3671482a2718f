/*
 * Serves as the response of ReplacedContentCall. Status, headers, protocol version and request and
 * response times are read from the original response on each access, and call reports the new call
 * instead of the original.
 */
package app.http.call

import kotlin.coroutines.CoroutineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate

internal class ReplacedContentResponse(override val call: HttpClientCall, private val content: ByteReadChannel, private val origin: HttpResponse) :
	HttpResponse() {
	/**
	 * Taken once at construction, unlike the other forwarded members, which read origin on every
	 * access.
	 */
	private val context: CoroutineContext = origin.coroutineContext

	override val headers: Headers get() = origin.headers

	/**
	 * Only rawContent and call differ from origin; rawContent returns the substituted channel.
	 */
	@io.ktor.utils.io.InternalAPI override val rawContent: ByteReadChannel get() = content

	override val requestTime: GMTDate get() = origin.requestTime

	override val responseTime: GMTDate get() = origin.responseTime

	override val status: HttpStatusCode get() = origin.status

	override val version: HttpProtocolVersion get() = origin.version

	override val coroutineContext: CoroutineContext get() = context
}
