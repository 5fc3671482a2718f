/*
 * Models one change-form field as a FormField, adding requiredForClosure and fieldTypeName to the
 * interface properties.
 */
package talnero.features.change.data.model.form

import talnero.libraries.form.lib.data.model.FormField
import talnero.libraries.form.lib.data.model.FormFieldType

data class ChangeFormField(
    override val id: String,
    override val name: String,
    override val fieldName: String,
    override val fieldType: FormFieldType,
    override val placeholder: String?,
    override val position: Int?,
    override val required: Boolean,
    override val editable: Boolean,
    override val label: String,
    override val default: Boolean,
    val requiredForClosure: Boolean,
    val fieldTypeName: String
) : FormField {

    /**
     * Uses the data class copy, so the result is a new object whose other properties, including
     * the two extra ones, are unchanged.
     */
    override fun copyFieldType(fieldType: FormFieldType): FormField {
        return copy(fieldType = fieldType)
    }
}
