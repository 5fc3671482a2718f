/*
 * Implements FormField with all the shared properties and adds two of its own, requiredForClosure
 * and fieldTypeName.
 */
package talnero.features.ticket.data.model

import talnero.libraries.form.lib.data.model.FormField
import talnero.libraries.form.lib.data.model.FormFieldType

data class TicketAgentFormField(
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
    val fieldTypeName: String,
) : FormField {
    /**
     * Builds a new instance with the data class copy, so the receiver is left unchanged and both
     * extra properties carry over into the result.
     */
    override fun copyFieldType(fieldType: FormFieldType): FormField =
        this.copy(fieldType = fieldType)
}
