/*
 * Converts one service catalog item from the API into the agent-facing details model, fills
 * defaults for missing values, and passes the item's custom fields through the form field list
 * mapper. The result is null only when the id is missing, so the additional items mapper's
 * mapNotNull drops such items.
 */
package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog

import talnero.features.ticket.data.datasource.remote.model.response.servicecatalog.ServiceCatalogDetailApiModel
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogForAgentDetails
import talnero.libraries.core.ui.mapper.DispatchedMapper

import kotlinx.coroutines.CoroutineDispatcher

class ServiceCatalogDetailsApiMapper(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogFormFieldListMapper: ServiceCatalogFormFieldAgentListMapper
) :
    DispatchedMapper<ServiceCatalogDetailApiModel.ServiceItemApiModel, ServiceCatalogForAgentDetails?>(
        dispatcher
    ) {
    /**
     * The early return on a null id runs while the constructor arguments are being evaluated, so
     * no object is built. Every other missing value gets a default or stays null: a null name
     * becomes an empty string, displayId becomes 0L, quantity becomes 0, and each optional flag
     * becomes false.
     */
    override suspend fun map(input: ServiceCatalogDetailApiModel.ServiceItemApiModel): ServiceCatalogForAgentDetails? {
        // iconName and iconUrl prefer the item's own fields and fall back to iconDetail. subject
        // and autoGenDocument are read from configs. Null custom fields are removed before the
        // list mapper receives the list.
        return ServiceCatalogForAgentDetails(
            id = input.id ?: return null,
            name = input.name.orEmpty(),
            displayId = input.displayId ?: 0L,
            categoryId = input.categoryId,
            productId = input.productId,
            quantity = input.quantity ?: 0,
            deleted = input.deleted ?: false,
            iconName = input.iconName ?: input.iconDetail?.name,
            groupVisibility = input.groupVisibility,
            agentGroupVisibility = input.agentGroupVisibility,
            itemType = input.itemType,
            ciTypeId = input.ciTypeId,
            visibility = input.visibility,
            workspaceId = input.workspaceId,
            costVisibility = input.costVisibility ?: false,
            deliveryTime = input.deliveryTime,
            deliveryTimeVisibility = input.deliveryTimeVisibility ?: false,
            allowAttachments = input.allowAttachments ?: false,
            isBundle = input.isBundle ?: false,
            createChild = input.createChild ?: false,
            subject = input.configs?.subject,
            autoGenDocument = input.configs?.autoGenDocument ?: false,
            description = input.description,
            shortDescription = input.shortDescription,
            descUnHtml = input.descUnHtml,
            customFields = input.customFields?.let { list ->
                serviceCatalogFormFieldListMapper(list.filterNotNull())
            } ?: emptyList(),
            iconUrl = input.iconUrl ?: input.iconDetail?.url,
            cost = input.cost,
            allowQuantity = input.allowQuantity ?: false,
            attachmentMandatory = input.attachmentMandatory ?: false,
            mandatory = input.mandatory ?: false
        )
    }
}
