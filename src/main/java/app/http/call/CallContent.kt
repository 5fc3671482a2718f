package app.http.call

import io.ktor.utils.io.ByteReadChannel

/**
 * The returned call serves content as its response body; everything else comes from this call.
 */
internal fun Yj.a_2.replaceContent(content: ByteReadChannel): Yj.a_2 =
	ReplacedContentCall(this.c(), content, this)
