/*
 * Builds the ticket creation form from agent form field definitions, attachments and tags.
 * buildFieldMap turns each definition into a FormFieldViewModel: the requester special field goes
 * to ContactFieldFactory and every non-custom type goes to FormFieldUiMapper. It then appends a
 * tags field and keys the result by field name. map pairs that map with the mapped attachments in
 * a TicketCreateForm.
 */
package app.ticket.mapper

import app.form.FormFieldViewModel
import app.formfield.ui.FormFieldUiMapper
import talnero.libraries.common.business.data.model.Attachment
import attachment.AttachmentMapper
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.form.TicketFormSpecialFields
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.TicketCreateForm
import ticketfields.ContactFieldFactory

class TicketFormMapper(
    dispatcher: CoroutineDispatcher,
    private val attachmentUiMapper: AttachmentMapper,
    private val formFieldUiMapper: FormFieldUiMapper,
    private val ticketFormUtil: ContactFieldFactory
) : DispatchedMapper<TicketFormMapper.TicketFormInput, TicketCreateForm>(dispatcher) {

    /**
     * Despite its name, fieldMap is a list that collects fields in definition order; it only
     * becomes a map at the final associateBy.
     */
    private suspend fun buildFieldMap(input: TicketFormInput): Map<String, FormFieldViewModel> {
        val fieldMap = mutableListOf<FormFieldViewModel>()

        for (field in input.ticketFormFields) {
            val fieldType = field.fieldType
            when {
                fieldType is FormFieldType.Custom<*> -> {
                    val info = fieldType.info
                    // Only the requester special field becomes form fields here. Any other Custom
                    // type matches no branch and is left out of the form.
                    if (info is TicketFormSpecialFields.RequesterField) {
                        val requesterField = ticketFormUtil.createRequesterFieldWithContact(
                            fieldId = field.id,
                            fieldName = "email",
                            label = field.label,
                            isHidden = field.required,
                            isEditable = field.editable,
                            isMultiAutocompleteRestricted = true,
                            contactItem = null,
                            shortForm = true
                        )
                        fieldMap.add(requesterField)
                        // The hidden CC emails field is added only together with the requester
                        // field, directly after it.
                        fieldMap.add(ticketFormUtil.createCcEmailsHiddenField())
                    }
                }
                else -> {
                    val formFieldInput = FormFieldUiMapper.Input(
                        id = field.id,
                        fieldName = field.fieldName,
                        fieldType = fieldType,
                        placeholder = field.placeholder,
                        position = field.position,
                        required = field.required,
                        editable = field.editable,
                        label = field.label,
                        default = field.default,
                        itemId = null
                    )
                    val formField = formFieldUiMapper.invoke(formFieldInput)
                    // The ticket type field is mapped but left out of the form
                    if (field.fieldTypeName != "default_ticket_type") {
                        fieldMap.add(formField)
                    }
                }
            }
        }

        // The tags field is added after all definitions even when tags is null, in which case it
        // starts empty.
        fieldMap.add(ticketFormUtil.createTagsField(input.tags ?: emptyList()))

        // associateBy keeps the last field for a repeated name, so the tags field replaces any
        // earlier field that shares its name.
        return fieldMap.associateBy { it.name }
    }

    override suspend fun map(input: TicketFormInput): TicketCreateForm {
        val fieldMap = buildFieldMap(input)
        // Null attachments give an empty list. Otherwise the mapper's result is passed on as an
        // untyped list.
        val attachments = input.attachments
            ?.let { attachmentUiMapper.invoke(AttachmentMapper.AttachmentInput(it)) as List<*> }
            ?: emptyList<Any>()

        return TicketCreateForm(fieldMap, attachments)
    }

    data class TicketFormInput(
        val ticketFormFields: List<TicketAgentFormField>,
        val attachments: List<Attachment>?,
        val tags: List<String>?
    ) {
        override fun toString(): String =
            "Input(ticketFormFields=$ticketFormFields, attachments=$attachments, tags=$tags)"
    }
}
