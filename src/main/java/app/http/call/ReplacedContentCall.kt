package app.http.call

import io.ktor.utils.io.ByteReadChannel

/** Copy of [originCall] whose response body is served from [content]. */
internal class ReplacedContentCall(
	client: Xj.a_2,
	content: ByteReadChannel,
	originCall: Yj.a_2
) : Yj.a_2(client) {
	/**
	 * Request and response both report this call from q0, not originCall.
	 */
	init {
		i(DelegatingRequest(this, originCall.d()))
		j(ReplacedContentResponse(this, content, originCall.e()))
	}
}
