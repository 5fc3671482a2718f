/*
 * Decides whether one ticket agent form field is filled in enough for a ticket in a given status.
 * validate first works out whether the field is required: a status id of "4" or "5" adds the
 * field's requiredForClosure flag to its ordinary required flag. Only a required field is checked,
 * by matching its field type to a check for a non-null value, a ticked checkbox, or all three
 * dependent levels. Field types with no branch, and any field that is not required, pass.
 */
package talnero.features.ticket.domain.helper.util.form

import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.libraries.form.lib.data.model.FormFieldType

class TicketFormFieldPropertyValidation {

    // "4" and "5" are the status ids treated as resolved or closed
    private fun isTicketStatusClosedOrResolves(statusId : String) : Boolean {
        return statusId == "5" || statusId == "4"
    }

    private fun validateBooleanField(value : Boolean?) : Boolean {
        // A null or false checkbox fails, so a required checkbox must actually be ticked, not
        // merely answered.
        return value == true
    }

    private fun validateOtherFields(value : Any?) : Boolean {
        // Only null fails, so any non-null value passes, including an empty one such as an empty
        // string.
        return value != null
    }

    private fun validateDependentFields(value : FormFieldType.Dependent) : Boolean {
        // All three levels must be set; for example, levels one and two chosen with level three
        // null fails.
        return value.levelOneValue != null && value.levelTwo.value != null && value.levelThree.value != null
    }

    fun validate(statusId: String, ticketAgentFormField: TicketAgentFormField): Boolean {

        val isTicketStatusClosedOrResolves = isTicketStatusClosedOrResolves(statusId)
        // For example, a field with required false and requiredForClosure true is required at
        // status "5" but not at status "1".
        val isConsideredRequired =
            if (isTicketStatusClosedOrResolves) ticketAgentFormField.required || ticketAgentFormField.requiredForClosure
            else ticketAgentFormField.required

        // A matching branch overwrites this once, so the result is that branch's check alone.
        var status = true
        if (isConsideredRequired) {
            when (val fieldType = ticketAgentFormField.fieldType) {
                is FormFieldType.Text -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.Paragraph -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.Checkbox -> {
                    status = validateBooleanField(fieldType.value)
                }

                is FormFieldType.Number -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.Decimal -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.Date -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.DateTime -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.DropDown -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.DropDownMultiple -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.DropDownDynamic -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.DropDownLookup -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.DropDownMultiLookup -> {
                    status = validateOtherFields(fieldType.values)
                }

                is FormFieldType.Dependent -> {
                    status = validateDependentFields(fieldType)
                }

                is FormFieldType.WorkspaceDropDown -> {
                    status = validateOtherFields(fieldType.value)
                }

                is FormFieldType.ParagraphHtml -> {
                    status = validateOtherFields(fieldType.value)
                }

                else -> {}
            }
        }

        return status
    }

}
