/*
 * Carries one service catalog form field's properties as a FormField, so form code can read them
 * through that interface.
 */
package talnero.libraries.ticket.lib.data.model.servicecatalog

import talnero.libraries.form.lib.data.model.FormField
import talnero.libraries.form.lib.data.model.FormFieldType

data class ServiceCatalogFormField(
    override val id: String,
    override val name: String,
    override val fieldName: String,
    override val fieldType: FormFieldType,
    override val placeholder: String?,
    override val position: Int?,
    override val required: Boolean,
    override val editable: Boolean,
    override val label: String,
    override val default: Boolean
) : FormField {
    /**
     * Returns a copy with only the field type replaced, leaving this instance unchanged.
     */
    override fun copyFieldType(fieldType: FormFieldType): FormField = copy(fieldType = fieldType)
}
