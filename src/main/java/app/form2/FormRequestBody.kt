package app.form2

import lk.c_2
import lk.z_2

class FormRequestBody(private val formData: z_2) : mk.c_2.a_2() {
    private val bytes: ByteArray
    private val contentLength: Long
    private val contentType: c_2

    /**
     * Encoding happens once here; a(), b() and d() return these stored results.
     */
    init {
        val encodedData = lk.y_2.b(formData)
        val charset = yl.d.b
        // The default charset is encoded directly, any other one through its encoder
        bytes = if (charset == yl.d.b) {
            yl.p_2.t(encodedData)
        } else {
            val encoder = charset.newEncoder()
            yk.a_2.g(encoder, encodedData, 0, encodedData.length)
        }
        // Counts encoded bytes, not characters, so it matches what d() returns.
        contentLength = bytes.size.toLong()
        contentType = lk.e_2.b(lk.c_2.a_2.a.a(), charset)
    }

    override fun a(): Long? = contentLength

    override fun b(): c_2 = contentType

    override fun d(): ByteArray = bytes
}
