/*
 * Returns a new call that mirrors this one but reads its body from content.
 */
package app.http.call

import io.ktor.client.call.HttpClientCall
import io.ktor.utils.io.ByteReadChannel

internal fun HttpClientCall.replaceContent(content: ByteReadChannel): HttpClientCall =
	ReplacedContentCall(this.client, content, this)
