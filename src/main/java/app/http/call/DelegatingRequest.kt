/*
 * Supplies the request that ReplacedContentCall installs, so that the request's call points back
 * at the new call. Each getter reads the original request again on every access, so headers, url,
 * method, content and attributes always match the original.
 */
package app.http.call

import kotlin.coroutines.CoroutineContext
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes

/**
 * Forwards every member to origin except call, which reports the wrapping call.
 */
internal class DelegatingRequest(override val call: HttpClientCall, private val origin: HttpRequest) : HttpRequest {
	override val headers: Headers get() = origin.headers

	override val coroutineContext: CoroutineContext get() = origin.coroutineContext

	override val method: HttpMethod get() = origin.method

	override val attributes: Attributes get() = origin.attributes

	override val content: OutgoingContent get() = origin.content

	override val url: Url get() = origin.url
}
