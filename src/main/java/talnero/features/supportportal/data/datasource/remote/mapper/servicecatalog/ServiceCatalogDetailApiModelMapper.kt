/*
 * Converts a catalog item detail API model into ServiceCatalogDetail, with the mapping run through
 * the DispatchedMapper base on the dispatcher it is given. Scalar values are copied with defaults,
 * and the nested form fields are handed to ServiceCatalogFormFieldListMapper, which filters and
 * types them.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogDetailApiModel
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogDetail
import talnero.libraries.core.ui.mapper.DispatchedMapper

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher goes only to the base class, and the injected field list mapper handles the one
 * nested collection.
 */
class ServiceCatalogDetailApiModelMapper(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogFormFieldListMapper: ServiceCatalogFormFieldListMapper,
) : DispatchedMapper<ServiceCatalogDetailApiModel, ServiceCatalogDetail>(dispatcher) {
    /**
     * Missing booleans become false, a missing displayId becomes 0, and missing name, iconUrl and
     * shortDescription become empty. Description, cost, deliveryTime, ciTypeId and category stay
     * as received, so they may be null. A null fields list is passed to the list mapper as an
     * empty list, so fields is whatever that mapper returns for no input.
     */
    override suspend fun map(param: ServiceCatalogDetailApiModel): ServiceCatalogDetail {
        return ServiceCatalogDetail(
            id = param.id,
            displayId = param.displayId ?: 0,
            name = param.name.orEmpty(),
            description = param.description,
            quantityVisibility = param.quantityVisibility ?: false,
            iconUrl = param.iconUrl.orEmpty(),
            shortDescription = param.shortDescription.orEmpty(),
            cost = param.cost,
            deliveryTime = param.deliveryTime,
            attachmentVisibility = param.attachmentVisibility ?: false,
            ccEnabled = param.ccEnabled ?: false,
            ccOnlyCompany = param.ccOnlyCompany ?: false,
            ciTypeId = param.ciTypeId,
            isPackage = param.isPackage ?: false,
            loaned = param.loaned ?: false,
            attachmentMandatory = param.attachmentMandatory ?: false,
            category = param.category,
            fields = serviceCatalogFormFieldListMapper(param.fields ?: emptyList()),
        )
    }
}
