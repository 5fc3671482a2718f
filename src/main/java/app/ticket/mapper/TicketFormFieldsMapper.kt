/*
 * Builds a map of FormFieldViewModel keyed by field name from a ticket's form field definitions.
 * map skips custom-typed fields and the subject, description and workspace fields. It copies each
 * remaining definition into a FormFieldUiMapper.Input and passes it to formFieldUiMapper, which
 * may return null, and it keeps only the results that are not null.
 */
package app.ticket.mapper

import app.args.UserItem
import app.form.FormFieldViewModel
import app.formfield.ui.FormFieldUiMapper
import talnero.features.supportportal.data.model.ticket.detail.TicketFormField
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher

class TicketFormFieldsMapper(
    dispatcher: CoroutineDispatcher,
    private val formFieldUiMapper: FormFieldUiMapper,
) : DispatchedMapper<TicketFormFieldsMapper.Input, Map<String, FormFieldViewModel>>(dispatcher) {

    data class Input(
        val ticketFormFields: List<TicketFormField>,
        val requester: UserItem?
    )

    override suspend fun map(input: Input): Map<String, FormFieldViewModel> {
        val formFields = buildList {
            input.ticketFormFields.forEach { ticketFormField ->
                val isCustomField = ticketFormField.fieldType is FormFieldType.Custom<*>
                // Subject, description and workspace are not mapped as form fields
                val isStandardField = ticketFormField.fieldName == "subject" ||
                    ticketFormField.fieldName == "description_html" ||
                    ticketFormField.fieldName == "workspace_id"

                // A field is mapped only if it is neither custom nor one of the three fields named
                // above.
                if (!isCustomField && !isStandardField) {
                    // The final argument of Input is always passed as null here.
                    val formFieldInput = FormFieldUiMapper.Input(
                        id = ticketFormField.id,
                        fieldName = ticketFormField.fieldName,
                        fieldType = ticketFormField.fieldType,
                        placeholder = ticketFormField.placeholder,
                        position = ticketFormField.position,
                        required = ticketFormField.required,
                        editable = ticketFormField.editable,
                        label = ticketFormField.label,
                        default = ticketFormField.default,
                        null
                    )
                    // A null result from formFieldUiMapper adds nothing, so that field is absent
                    // from the returned map.
                    formFieldUiMapper(formFieldInput)?.let(::add)
                }
            }
        }
        /**
         * associateBy keeps the last view model for a repeated name; for example, two mapped
         * fields both named "priority" leave only the later one in the map.
         */
        return formFields.associateBy { it.name }
    }
}
