/*
 * One form field holding a key, a value and headers; equality compares all three.
 */
package app.form2

import io.ktor.http.Headers

data class FormPart(val key: String, val value: Any, val headers: Headers)
