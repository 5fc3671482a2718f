/*
 * Finds the first ticket form field with the given name and, if it is a dropdown, turns its
 * choices into Option values, using the translated label when present and the raw value otherwise.
 * Any miss yields an empty list.
 */
package app.ticket.formfields

import account.Option
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.libraries.form.lib.data.model.FormFieldType

fun List<TicketAgentFormField>.getDropDownChoices(fieldName: String): List<Option> {
    return firstOrNull { it.fieldName == fieldName }
        ?.let { field ->
            (field.fieldType as? FormFieldType.DropDown)
                ?.choices
                ?.map {
                    Option(
                        it.value,
                        it.translatedValue ?: it.value,
                        it.id,
                    )
                }
        }
        .orEmpty()
}
