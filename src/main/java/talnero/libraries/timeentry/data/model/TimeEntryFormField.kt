/*
 * Describes one input field of a time entry form as an immutable value that satisfies the shared
 * form library's field contract.
 */
package talnero.libraries.timeentry.data.model

import talnero.libraries.form.lib.data.model.FormField
import talnero.libraries.form.lib.data.model.FormFieldType

data class TimeEntryFormField(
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
     * Returns a copy differing only in field type, leaving this instance unchanged.
     */
    override fun copyFieldType(fieldType: FormFieldType): FormField {
        return this.copy(fieldType = fieldType)
    }
}
