/*
 * Collects numeric form fields as FormPart entries, in append order.
 */
package app.form2

import io.ktor.http.Headers

class FormBuilder {

    private val parts = mutableListOf<FormPart>()

    fun append(
        key: String,
        value: Number,
        headers: Headers = Headers.Empty
    ) {
        parts.add(FormPart(key, value, headers))
    }

    /**
     * Returns the builder's own list, so later appends show up in it.
     */
    fun getFormParts(): List<FormPart> = parts
}
