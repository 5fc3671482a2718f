/*
 * Models one ticket-detail form field as an immutable FormField that also carries a
 * requiredForClosure flag.
 */
package talnero.features.supportportal.data.model.ticket.detail

import talnero.libraries.form.lib.data.model.FormField
import talnero.libraries.form.lib.data.model.FormFieldType

data class TicketFormField(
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
) : FormField {
    /**
     * Uses the data-class copy, so the result is a new TicketFormField that differs only in
     * fieldType and keeps requiredForClosure and all other values.
     */
    override fun copyFieldType(fieldType: FormFieldType): FormField = copy(fieldType = fieldType)
}
