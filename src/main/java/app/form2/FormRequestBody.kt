package app.form2

import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.content.OutgoingContent
import io.ktor.http.formUrlEncode
import io.ktor.http.withCharset
import io.ktor.utils.io.charsets.encodeToByteArray

class FormRequestBody(private val formData: Parameters) : OutgoingContent.ByteArrayContent() {
    private val bytes: ByteArray
    override val contentLength: Long
    override val contentType: ContentType

    /**
     * Encoding happens once here; contentLength, contentType and bytes() return these stored results.
     */
    init {
        val encodedData = formData.formUrlEncode()
        val charset = Charsets.UTF_8
        // The default charset is encoded directly, any other one through its encoder
        bytes = if (charset == Charsets.UTF_8) {
            encodedData.encodeToByteArray()
        } else {
            val encoder = charset.newEncoder()
            encoder.encodeToByteArray(encodedData, 0, encodedData.length)
        }
        // Counts encoded bytes, not characters, so it matches what bytes() returns.
        contentLength = bytes.size.toLong()
        contentType = ContentType.Application.FormUrlEncoded.withCharset(charset)
    }

    override fun bytes(): ByteArray = bytes
}
