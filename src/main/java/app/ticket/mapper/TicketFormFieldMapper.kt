/*
 * Turns a ticket's form fields into view models keyed by each view model's name, running on the
 * dispatcher passed to DispatchedMapper. A custom field whose info is a RequesterFormField becomes
 * a requester field from ContactFieldFactory, followed by an optional CC-emails field. Every
 * non-custom field is built by FormFieldUiMapper. Results are collected in input order and then
 * keyed by name.
 */
package app.ticket.mapper

import app.args.UserItem
import app.form.FormFieldViewModel
import app.formfield.ui.FormFieldUiMapper
import talnero.features.supportportal.data.model.ticket.detail.TicketFormField
import talnero.features.supportportal.data.model.ticket.formfields.RequesterFormField
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher
import ticketfields.ContactFieldFactory

class TicketFormFieldMapper(
    dispatcher: CoroutineDispatcher,
    private val formFieldUiMapper: FormFieldUiMapper,
    private val ticketFormUtil: ContactFieldFactory,
) : DispatchedMapper<TicketFormFieldMapper.Input, Map<String, FormFieldViewModel>>(dispatcher) {
    /**
     * Input for the TicketFormFieldMapper
     * @property ticketFormFields List of TicketFormField to be converted
     * @property requester Requester used for the requester field
     */
    data class Input(
        val ticketFormFields: List<TicketFormField>,
        val requester: UserItem?,
    )

    /**
     * A flat list comes first because one source field can yield two view models. associateBy then
     * keys by name; on a duplicate name the later view model replaces the earlier value.
     */
    override suspend fun map(input: Input): Map<String, FormFieldViewModel> {
        val flattenedFields = mutableListOf<FormFieldViewModel>()

        for (field in input.ticketFormFields) {
            if (field.fieldType is FormFieldType.Custom<*>) {
                val customData = (field.fieldType as FormFieldType.Custom<*>).info
                // This when has no else branch, so a custom field whose info is any other type
                // adds nothing to the result.
                when (customData) {
                    is RequesterFormField -> {
                        // A null placeholder becomes an empty string here, while the standard path
                        // passes it unchanged. The requester field is never hidden, and the
                        // requester may be null.
                        val requesterModel = ticketFormUtil.createRequesterField(
                            fieldId = field.id,
                            fieldName = field.fieldName,
                            label = field.label,
                            placeholder = field.placeholder.orEmpty(),
                            isHidden = false,
                            isRequired = field.required,
                            isEditable = field.editable,
                            contactItem = input.requester,
                        )
                        flattenedFields.add(requesterModel)

                        // Requester first, then CC emails
                        val ccEmailsModel = ticketFormUtil.createPortalCcEmailsField(
                            isEditable = customData.isPortalCcVisible,
                            portalCcTo = customData.portalCcTo,
                        )
                        // When createPortalCcEmailsField returns null, only the requester field is
                        // added for this source field.
                        ccEmailsModel?.let { flattenedFields.add(it) }
                    }
                }
            } else {
                // The arguments are positional, so their order must match
                // FormFieldUiMapper.Input's constructor; the last one is always null here.
                val standardField = FormFieldUiMapper.Input(
                    field.id,
                    field.fieldName,
                    field.fieldType,
                    field.placeholder,
                    field.position,
                    field.required,
                    field.editable,
                    field.label,
                    field.default,
                    null,
                )
                flattenedFields.add(formFieldUiMapper.invoke(standardField))
            }
        }

        return flattenedFields.associateBy { it.name }
    }
}
