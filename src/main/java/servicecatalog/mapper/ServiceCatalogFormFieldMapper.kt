/*
 * Builds the form for a service catalog item as a map from field name to FormFieldViewModel. Fixed
 * fields are added first, then the item's own fields. The requester fields appear only when
 * canShowRequesterAndRequestFor is set, and the quantity field only when quantityVisibility is
 * set. Requested-for and CC emails are always added. A later put replaces an earlier one with the
 * same key, so an item field whose name matches a fixed field overrides that fixed field.
 */
package servicecatalog.mapper

import com.talnero.helpdesk.R
import android.content.Context
import app.form.FormFieldViewModel
import app.formfield.ui.FormFieldUiMapper
import form.fields.FormFieldFactory
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField
import kotlinx.coroutines.CoroutineDispatcher
import ticketfields.RequestFieldFactory

class ServiceCatalogFormFieldMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val formFieldUiMapper: FormFieldUiMapper,
    private val serviceCatalogFormUtil: RequestFieldFactory,
    private val formFieldUiUtils: FormFieldFactory
) : DispatchedMapper<ServiceCatalogFormFieldMapper.Input, Map<String, FormFieldViewModel>>(dispatcher) {

    protected override suspend fun map(input: Input): Map<String, FormFieldViewModel> {
        return buildMap<String, FormFieldViewModel> {
            if (input.canShowRequesterAndRequestFor) {
                serviceCatalogFormUtil.createRequesterField().also {
                    put(it.name, it)
                }
                formFieldUiUtils.createTextField(
                    "requester_for_checkbox",
                    "requester_for_checkbox",
                    context.getString(R.string.requester_for),
                    null,
                    "",
                    false,
                    true,
                    true
                ).also {
                    put(it.name, it)
                }
            }
            serviceCatalogFormUtil.createRequestedForField().also {
                put(it.name, it)
            }
            if (input.quantityVisibility) {
                serviceCatalogFormUtil.createQuantityField(null).also {
                    put(it.name, it)
                }
            }

            // This entry is keyed by the literal "cc_emails" instead of the field's own name,
            // unlike the other fixed fields.
            put("cc_emails", serviceCatalogFormUtil.createCcEmailsField())

            putAll(
                input.fields.map {
                    formFieldUiMapper.invoke(
                        FormFieldUiMapper.Input(
                            id = it.id,
                            fieldName = it.fieldName,
                            fieldType = it.fieldType,
                            placeholder = it.placeholder,
                            position = it.position,
                            required = it.required,
                            editable = it.editable,
                            label = it.label,
                            default = it.default,
                            itemId = input.id
                        )
                    ).apply { itemId = input.id }
                }.associateBy { it.name })
        }
    }


    data class Input(
        val id: Long,
        val quantityVisibility: Boolean,
        val canShowRequesterAndRequestFor: Boolean,
        val fields: List<ServiceCatalogFormField>
    )
}
