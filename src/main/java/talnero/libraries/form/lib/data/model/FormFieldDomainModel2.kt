/*
 * Pairs a field name with its value and an isDefault marker.
 */
package talnero.libraries.form.lib.data.model

data class FormFieldDomainModel2(
        val name: String,
        val value: FormFieldValue,
        val isDefault: Boolean
)
