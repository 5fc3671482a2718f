/*
 * Decides whether a ticket's fields are filled enough to close it, and turns the status field's
 * choices into option models. Dropdowns with sections recurse into the fields of the section their
 * value names, and every other field goes to the injected closure validator.
 */
package talnero.features.supportportal.domain.utils

import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldHolder
import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldProperty
import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldPropertySection
import mapping.ListItemMapper
import mapping.ListItemMapper.mapToItems
import app.content.OptionModel
import validation.FormFieldPropertyClosureValidation

/**
 * Shared utility methods for support ticket fields.
 */
class SupportTicketUtils(
    private val formFieldPropertyClosureValidation: FormFieldPropertyClosureValidation,
) {
    fun getStatusOptionsFromTicketFields(ticketFields: List<TicketFieldHolder>): List<OptionModel>? {
        // Returns null when no status field is present
        val statusHolder = ticketFields.find { it.ticketField.fieldName == "status" }
        return statusHolder?.let { it.ticketField.choices.mapToItems() }
    }

    /**
     * An empty list passes, and the walk stops at the first failing field.
     */
    fun validateThatUserHasFilledAllRequiredFieldsForClosingATicket(ticketProperties: List<TicketFieldHolder>): Boolean {
        return ticketProperties.all { property ->
            val field = property.ticketField
            // A holder without a field counts as filled.
            if (field == null) {
                return@all true
            }
            val domType = field.domtype
            val ticketFieldSections = field.sections
            // Any domtype containing "dropdown" as a substring qualifies, but only when the field
            // has at least one section.
            if (domType.contains("dropdown") && ticketFieldSections.isNullOrEmpty().not()) {
                validateDynamicField(
                    fieldValue = field.fieldValue,
                    required = field.isRequired,
                    requiredForClosure = field.isRequiredForClosure,
                    sections = requireNotNull(ticketFieldSections),
                )
            } else {
                validateOtherField(field)
            }
        }
    }

    /**
     * A string value picks the section of that name and checks its nested fields recursively, and
     * a missing section or null fields passes. A non-string value, such as null, passes only if
     * the field is neither required nor required for closure, so null with requiredForClosure true
     * gives false.
     */
    private fun validateDynamicField(
        fieldValue: Any?,
        required: Boolean,
        requiredForClosure: Boolean,
        sections: List<TicketFieldPropertySection>,
    ): Boolean = if (fieldValue is String) {
        sections.find { it.name == fieldValue }?.fields?.let { nestedFields ->
            validateThatUserHasFilledAllRequiredFieldsForClosingATicket(nestedFields)
        } ?: true
    } else {
        (required || requiredForClosure).not()
    }

    /**
     * Hands the field's flags, dom type, value, nested levels and nested choices to the injected
     * validator, which decides the result.
     */
    private fun validateOtherField(
        ticketField: TicketFieldProperty,
    ): Boolean = ticketField.run {
        formFieldPropertyClosureValidation.validate(
            required = isRequired,
            requiredForClosure = isRequiredForClosure,
            domType = domtype,
            fieldData = fieldValue,
            nestedLevels = nestedLevels,
            nestedChoices = nestedChoices,
        )
    }
}
