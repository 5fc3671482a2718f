/*
 * Assembles an AddServiceItemParam from a filled service-catalog form: the primary item's field
 * view models plus any additional child items. ServiceCatalogRequestMapper extracts the requester
 * email, the CC emails, the requested-for value and the quantity from the primary field models. It
 * also builds the custom fields by pairing the initial field definitions with the current view
 * models. Each child item is built the same way from its own fields, and attachments and
 * brExcludes pass through unchanged.
 */
package servicecatalog.mapper2

import app.service.AddServiceItemParam
import app.service.ChildServiceItemParam
import app.service.PGServiceItemParam
import app.form.FormFieldViewModel
import app.provider.ServiceCatalogRequestMapper
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField
import kotlinx.coroutines.CoroutineDispatcher

class ServiceRequestItemMapper(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogRequestItemFlutterDomainForAgentUtils: ServiceCatalogRequestMapper,
) : DispatchedMapper<ServiceRequestItemMapper.Input, AddServiceItemParam>(dispatcher) {

    data class Input(
        val serviceItemId: String,
        val primaryItemFormFieldModels: Map<String, FormFieldViewModel>?,
        val additionalItemModels: Map<String, ServiceCatalogItemDetailViewModel>?,
        val initialPrimaryFields: List<ServiceCatalogFormField>,
        val initialAdditionalFields: Map<String, List<ServiceCatalogFormField>>,
        val attachments: List<String>,
        val brExcludes: String?
    )

    /**
     * serviceItemId must be a numeric string: "42" becomes 42, while any non-numeric text makes
     * toLong() throw NumberFormatException. A null primaryItemFormFieldModels map is handed as
     * null to the extract calls and as an empty list to buildFormFields.
     */
    override suspend fun map(input: Input): AddServiceItemParam {
        /**
         * Destructuring follows the declaration order of Input's properties, so the names on this
         * line must stay in that same order.
         */
        val (serviceItemId, primaryItemFormFieldModels, additionalItemModels, initialPrimaryFields, initialAdditionalFields, attachments, brExcludes) = input

        return AddServiceItemParam(
            serviceItemId = serviceItemId.toLong(),
            param = PGServiceItemParam(
                email = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractRequesterEmail(
                    primaryItemFormFieldModels
                ),
                ccEmails = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractCcEmails(
                    primaryItemFormFieldModels
                ),
                requestedFor = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractRequestedForEmail(
                    primaryItemFormFieldModels
                ),
                attachments = attachments,
                quantity = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractQuantity(
                    primaryItemFormFieldModels
                ),
                brValidationExcludes = brExcludes,
                customFields = serviceCatalogRequestItemFlutterDomainForAgentUtils.buildFormFields(
                    initialPrimaryFields,
                    primaryItemFormFieldModels?.values?.toList() ?: emptyList()
                ),
                childItems = mapAdditionalItems(
                    initialAdditionalFields,
                    additionalItemModels
                )
            )
        )
    }

    /**
     * Returns null when additionalItems is null and an empty list when it is empty. A child's
     * serviceItemId comes from its view model's displayId, not from the map key, and toLong()
     * throws if displayId is non-numeric. The key is used only to look up the initial field
     * definitions, and a key with no entry is treated as having no definitions.
     */
    private fun mapAdditionalItems(
        initialFields: Map<String, List<ServiceCatalogFormField>>,
        additionalItems: Map<String, ServiceCatalogItemDetailViewModel>?,
    ): List<ChildServiceItemParam>? {
        return additionalItems
            ?.map { (itemId, itemVm) ->
                ChildServiceItemParam(
                    serviceItemId = itemVm.displayId.toLong(),
                    quantity = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractQuantity(itemVm.fields),
                    customFields = serviceCatalogRequestItemFlutterDomainForAgentUtils.buildFormFields(
                        initialFields[itemId].orEmpty(),
                        itemVm.fields.values.toList()
                    )
                )
            }
    }
}
