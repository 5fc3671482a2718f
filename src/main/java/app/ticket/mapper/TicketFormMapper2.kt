/*
 * Turns a ticket's agent form fields into form field view models keyed by field name, running on
 * the dispatcher handed to DispatchedMapper. Each input field takes one of two paths. Custom types
 * yield at most a requester field built by ContactFieldFactory. All other types get a status
 * default and custom content stripping, then go through FormFieldUiMapper and addField, which
 * drops or hides some of them by type name. One permission check per call sets editability for
 * every field, and a tags field is appended before the list becomes a map.
 */
package app.ticket.mapper

import android.content.Context
import app.args.UserItem
import app.date.localizeFormFieldType
import app.form.FormFieldViewModel
import app.formfield.ui.FormFieldUiMapper
import language.FsPirateLanguage
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.form.TicketFormSpecialFields
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher
import ticketfields.ContactFieldFactory

class TicketFormMapper2(
    dispatcher: CoroutineDispatcher,
    private val formFieldUiMapper: FormFieldUiMapper,
    private val ticketFormUtil: ContactFieldFactory,
    private val userInteractor: UserInteractor,
    private val context: Context,
    private val fsPirateLanguage: FsPirateLanguage,
) : DispatchedMapper<TicketFormMapper2.Input, Map<String, FormFieldViewModel>>(dispatcher) {

    override suspend fun map(input: Input): Map<String, FormFieldViewModel> {
        // Checked once per call and reused as the editable flag for every field built below.
        val hasEditPermission = userInteractor.canEditTicketProperties(input.selectedWorkspaceId)
        val fields = mutableListOf<FormFieldViewModel>()

        input.ticketFormFields.forEach { field ->
            var type = field.fieldType

            // Localization runs before the custom check, so the check at the next step sees the
            // localized type.
            if (field.fieldTypeName == "default_ticket_type") {
                type = type.localizeFormFieldType(context, fsPirateLanguage)
            }

            // A custom field whose info is not a requester adds nothing, and a requester field
            // adds nothing when input.requester is null.
            if (type is FormFieldType.Custom<*>) {
                when ((field.fieldType as FormFieldType.Custom<*>).info) {
                    // Only the requester field is mapped; other custom fields are filtered out
                    is TicketFormSpecialFields.RequesterField -> input.requester?.also { requester ->
                        fields.add(
                            ticketFormUtil.createRequesterFieldWithContact(
                                fieldId = field.id,
                                fieldName = "email",
                                label = field.label,
                                isHidden = field.required,
                                isMultiAutocompleteRestricted = field.default,
                                shortForm = false,
                                contactItem = requester,
                                isEditable = hasEditPermission,
                            )
                        )
                    }
                }
            } else {
                // Status default is applied first, then dynamic options are filtered; both return
                // the type unchanged when they don't apply.
                type = type.applyDefaultStatus(input, field)
                type = type.withoutCustomContent()

                val formField = formFieldUiMapper.invoke(
                    FormFieldUiMapper.Input(
                        id = field.id,
                        fieldName = field.fieldName,
                        fieldType = type,
                        placeholder = field.placeholder,
                        position = field.position,
                        required = field.required,
                        editable = hasEditPermission,
                        label = field.label,
                        default = field.default,
                        itemId = null,
                    )
                )
                // The mapped view model is built for every non-custom field, but addField decides
                // whether it is kept.
                fields.addField(field, formField)
            }
        }

        // Added even when tags is null, in which case it gets an empty list.
        fields.add(ticketFormUtil.createTagsField(input.tags.orEmpty()))

        // associateBy keeps the last entry for a repeated name, so the tags field, added last,
        // replaces any earlier field that shares its name.
        return fields.associateBy { it.name }
    }

    private fun MutableList<FormFieldViewModel>.addField(
        field: TicketAgentFormField,
        formField: FormFieldViewModel,
    ) {
        // default_workspace stays in the result with isHidden set, while description and custom
        // content never reach the list.
        when (field.fieldTypeName) {
            "default_workspace" -> {
                formField.isHidden = true
                add(formField)
            }

            "default_description", "custom_content" -> {
                // exclude Description and Custom Content fields
            }

            else -> {
                add(formField)
            }
        }
    }

    /**
     * Only DropDownDynamic is rebuilt; in each option's field list, entries that are not
     * TicketAgentFormField are dropped along with custom_content fields.
     */
    private fun FormFieldType.withoutCustomContent(): FormFieldType {
        return when (this) {
            is FormFieldType.DropDownDynamic -> this.copy(
                dynamicFieldsMap = this.dynamicFieldsMap.mapValues { (_, fields) ->
                    // filter out Custom Content fields from dynamic field options
                    fields.filter { it is TicketAgentFormField && it.fieldTypeName != "custom_content" }
                }
            )
            else -> this
        }
    }

    private fun FormFieldType.applyDefaultStatus(input: Input, field: TicketAgentFormField): FormFieldType {
        // Requires a default_status field to have a DropDown type when a status is given, or the
        // cast throws; the status goes in as the first argument of copy.
        return if (input.statusToUpdate != null && field.fieldTypeName == "default_status") {
            val dropDown = this as FormFieldType.DropDown
            dropDown.copy(input.statusToUpdate)
        } else {
            this
        }
    }

    /**
     * selectedWorkspaceId scopes the permission check; requester, tags and statusToUpdate may be
     * null and then skip their steps as described above.
     */
    data class Input(
        val selectedWorkspaceId: String?,
        val ticketFormFields: List<TicketAgentFormField>,
        val requester: UserItem?,
        val tags: List<String>?,
        val statusToUpdate: String?,
    )
}
