/*
 * Checks whether a ticket's form fields are filled enough for a given status, and reads status
 * choices out of a field list. validateThatUserHasFilledAllRequiredFields walks the fields in
 * order and stops at the first failure. Dynamic dropdowns go to validateDynamicField, which
 * validates the child fields chosen by the dropdown's current value by calling back into the same
 * method. Every other field goes to the injected TicketFormFieldPropertyValidation.
 */
package talnero.features.ticket.domain.helper.util

import app.content.OptionModel
import app.content.StringValue
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.domain.helper.util.form.TicketFormFieldPropertyValidation
import talnero.libraries.form.lib.data.model.FormField
import talnero.libraries.form.lib.data.model.FormFieldType

class TicketUtil(
    private val ticketFormFieldPropertyClosureValidation: TicketFormFieldPropertyValidation
) {


    private fun validateDynamicField(
        statusId: String,
        dynamicKey: String?,
        required: Boolean,
        requiredForClosure: Boolean,
        dynamicFieldsMap: Map<String, List<FormField>>
    ): Boolean {
        val isFilled: Boolean

        // Once a key is selected, the result depends only on that key's child fields, and the
        // dropdown's own required flags are not checked.
        if (dynamicKey != null) {
            val ticketFields = dynamicFieldsMap.get(key = dynamicKey)

            // A selected key with no entry in the map counts as filled.
            isFilled = if (ticketFields != null) {
                // The children are cast to TicketAgentFormField, so a map holding another
                // FormField type throws.
                validateThatUserHasFilledAllRequiredFields(
                    statusId,
                    ticketFields.map { it as TicketAgentFormField }
                )
            } else true
        } else if (required == true || requiredForClosure == true) {
            // An empty selection fails only when the dropdown is required or required for closure.
            isFilled = false
        } else {
            isFilled = true
        }

        return isFilled
    }

    fun getStatusOptionsFromTicketFields(
        ticketFields: List<TicketAgentFormField>,
    ): List<OptionModel>? {
        // Returns null when no field is named status or its type is not a DropDown. Each choice's
        // id and value become the option's id and text.
        return (ticketFields.find { it.name == "status" }?.fieldType as? FormFieldType.DropDown)
            ?.choices
            ?.map { choice ->
                OptionModel(choice.id, StringValue.Text(choice.value))
            }
    }

    fun validateThatUserHasFilledAllRequiredFields(
        statusId: String,
        ticketAgentFormFields: List<TicketAgentFormField>,
    ): Boolean {

        for (field in ticketAgentFormFields) {

            val isFieldValid: Boolean

            when (val fieldType = field.fieldType) {

                is FormFieldType.DropDownDynamic -> {

                    isFieldValid = validateDynamicField(
                        statusId = statusId,
                        dynamicKey = (fieldType as? FormFieldType.DropDownDynamic)?.value,
                        required = field.required,
                        requiredForClosure = field.requiredForClosure,
                        dynamicFieldsMap = fieldType.dynamicFieldsMap
                    )
                }

                else -> {
                    isFieldValid = ticketFormFieldPropertyClosureValidation.validate(statusId, field)
                }
            }

            // The first invalid field returns false at once, while an empty field list returns
            // true.
            if (!isFieldValid) {
                return false
            }
        }

        return true
    }


}
