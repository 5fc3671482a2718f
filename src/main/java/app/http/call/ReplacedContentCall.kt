package app.http.call

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.utils.io.ByteReadChannel

/** Copy of [originCall] whose response body is served from [content]. */
internal class ReplacedContentCall(
	client: HttpClient,
	content: ByteReadChannel,
	originCall: HttpClientCall
) : HttpClientCall(client) {
	/**
	 * Request and response both report this call, not originCall.
	 */
	init {
		request = DelegatingRequest(this, originCall.request)
		response = ReplacedContentResponse(this, content, originCall.response)
	}
}
