package servicecatalog.mapper2

import app.service.AddServiceItemParam
import app.service.ChildServiceItemParam
import app.service.ItemParam
import app.provider.ServiceCatalogRequestMapper
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import kotlinx.coroutines.CoroutineDispatcher

class ServiceRequestItemMapper(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogRequestItemFlutterDomainForAgentUtils: ServiceCatalogRequestMapper,
) : DispatchedMapper<ServiceRequestItemMapper.Input, AddServiceItemParam>(dispatcher) {

    data class Input(
        val serviceItemId: String,
        val primaryItemFormFieldModels: Map<String, List<FormFieldDomainModel2>>?,
        val additionalItemModels: Map<String, ServiceCatalogItemDetailViewModel>?,
        val initialPrimaryFields: List<FormFieldDomainModel2>,
        val initialAdditionalFields: Map<String, List<FormFieldDomainModel2>>,
        val attachments: List<String>,
        val brExcludes: String?
    )

    /**
     * serviceItemId must be a numeric string, or toLong throws NumberFormatException. A null
     * primaryItemFormFieldModels goes straight to the extract calls, while buildFormFields
     * receives an empty list instead.
     */
    override suspend fun map(input: Input): AddServiceItemParam {
        /**
         * Destructuring is positional and follows the declaration order of Input. Reordering
         * Input's properties would silently shift values between these names.
         */
        val (serviceItemId, primaryItemFormFieldModels, additionalItemModels, initialPrimaryFields, initialAdditionalFields, attachments, brExcludes) = input

        return AddServiceItemParam(
            serviceItemId = serviceItemId.toLong(),
            param = ItemParam(
                requestEmail = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractRequesterEmail(
                    primaryItemFormFieldModels
                ),
                ccEmails = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractCcEmails(
                    primaryItemFormFieldModels
                ),
                requestedForEmail = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractRequestedForEmail(
                    primaryItemFormFieldModels
                ),
                attachmentIds = attachments,
                quantity = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractQuantity(
                    primaryItemFormFieldModels
                ),
                brValidationExcludes = brExcludes,
                formFields = serviceCatalogRequestItemFlutterDomainForAgentUtils.buildFormFields(
                    initialPrimaryFields,
                    primaryItemFormFieldModels?.values?.toList() ?: emptyList()
                ),
                childServiceItemParam = mapAdditionalItems(
                    initialAdditionalFields,
                    additionalItemModels
                )
            )
        )
    }

    /**
     * A null map gives null and an empty map gives an empty list. Each child's service item id
     * comes from itemVm.displayId, not the map key. The key only looks up initial fields, and an
     * unknown key gets none.
     */
    private fun mapAdditionalItems(
        initialFields: Map<String, List<FormFieldDomainModel2>>,
        additionalItems: Map<String, ServiceCatalogItemDetailViewModel>?,
    ): List<ChildServiceItemParam>? {
        return additionalItems
            ?.map { (itemId, itemVm) ->
                ChildServiceItemParam(
                    serviceItemId = itemVm.displayId.toLong(),
                    quality = serviceCatalogRequestItemFlutterDomainForAgentUtils.extractQuantity(itemVm.fields),
                    formFieldParam = serviceCatalogRequestItemFlutterDomainForAgentUtils.buildFormFields(
                        initialFields[itemId].orEmpty(),
                        itemVm.fields.values.toList()
                    )
                )
            }
    }
}
