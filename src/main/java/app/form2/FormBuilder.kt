package app.form2

import lk.l_2

class FormBuilder {

    private val parts = mutableListOf<FormPart>()

    fun append(
        key: String,
        value: Number,
        headers: l_2 = l_2.a.a()
    ) {
        parts.add(FormPart(key, value, headers))
    }

    /**
     * Returns the live list, so later appends show up in it.
     */
    fun getFormParts(): List<FormPart> = parts
}
