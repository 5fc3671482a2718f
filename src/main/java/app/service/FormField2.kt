/*
 * Names one form field, holds its FormFieldValue2 and an isDefault flag, and maps to and from a
 * three-element list in name, value, flag order.
 */
package app.service

data class FormField2(
    val name: String,
    val value: FormFieldValue2,
    val isDefault: Boolean
) {
    companion object Codec {

        fun fromList(list: List<*>): FormField2 {
            val name = list[0] as String
            val value = list[1] as FormFieldValue2
            // A null or missing flag throws here.
            val isDefault = list[2] as Boolean
            return FormField2(name, value, isDefault)
        }
    }

    fun toList(): List<*> {
        return listOf(
            name,
            value,
            isDefault
        )
    }

    override fun toString(): String =
        "PGFormFieldDomainModel(name=$name, value=$value, isDefault=$isDefault)"

}
