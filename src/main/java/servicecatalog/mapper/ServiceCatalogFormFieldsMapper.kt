/*
 * Builds the form fields for one service catalog item, keyed by field name. Optional built-in
 * fields come first, chosen by the Input flags and created through the two factories. Each custom
 * field is then converted by FormFieldUiMapper and tagged with the item id. buildMap iterates in
 * insertion order, so the insertion order here is also the order of the returned map.
 */
package servicecatalog.mapper

import android.content.Context
import app.form.FormFieldViewModel
import app.formfield.ui.FormFieldUiMapper
import com.talnero.helpdesk.R.string
import form.fields.FormFieldFactory
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField
import kotlinx.coroutines.CoroutineDispatcher
import ticketfields.RequestFieldFactory

class ServiceCatalogFormFieldsMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val formFieldUiMapper: FormFieldUiMapper,
    private val serviceCatalogFormUtil: RequestFieldFactory,
    private val formFieldUiUtils: FormFieldFactory
) : DispatchedMapper<ServiceCatalogFormFieldsMapper.Input, Map<String, FormFieldViewModel>>(dispatcher) {

    override suspend fun map(input: Input): Map<String, FormFieldViewModel> = buildFormFields(input)

    private suspend fun buildFormFields(input: Input): Map<String, FormFieldViewModel> =
        buildMap<String, FormFieldViewModel> {

            //Set default fields
            if (input.includeRequestForAndRequester) {
                val requesterField = serviceCatalogFormUtil.createRequesterPlainField()
                put(requesterField.name, requesterField)
                val requestForCheckboxField = formFieldUiUtils.createTextField(
                    "requester_for_checkbox",
                    "requester_for_checkbox",
                    context.getString(string.request_for_checkbox_field_label),
                    null,
                    "",
                    false,
                    true,
                    true
                )
                put(requestForCheckboxField.name, requestForCheckboxField)
                val requestedForField = serviceCatalogFormUtil.createRequestedForPlainField()
                put(requestedForField.name, requestedForField)
            }

            if (input.quantityVisibility) {
                val quantityField = serviceCatalogFormUtil.createQuantityField(null)
                put(quantityField.name, quantityField)
            }

            // When the factory returns null, no CC field is added; when it returns a field, that
            // field is stored under the literal key cc_emails rather than under its own name.
            serviceCatalogFormUtil.createOptionalCcEmailsField(isEditable = input.ccEnabled, showHint = input.ccOnlyCompany)?.let {
                put("cc_emails", it)
            }

            // Custom fields go in last. A custom field whose name matches an earlier key replaces
            // that value but keeps the earlier position, and among custom fields that share a
            // name, the last one wins.
            putAll(input.fields.map { field ->
                formFieldUiMapper.invoke(
                    FormFieldUiMapper.Input(
                        id = field.id,
                        fieldName = field.name,
                        fieldType = field.fieldType,
                        placeholder = field.placeholder,
                        position = field.position,
                        required = field.required,
                        editable = field.editable,
                        label = field.label,
                        default = field.default,
                        itemId = input.id
                    )
                ).apply {
                    // Stamps input.id onto each produced view model, tying every custom field back
                    // to its catalog item.
                    itemId = input.id
                }
            }.associateBy { it.name })
        }

    /**
     * The flags choose which built-in fields appear, and id becomes each custom field's itemId.
     */
    data class Input(
        val id: Long,
        val quantityVisibility: Boolean,
        val ccEnabled: Boolean,
        val ccOnlyCompany: Boolean,
        val includeRequestForAndRequester: Boolean,
        val fields: List<ServiceCatalogFormField>
    )

}
