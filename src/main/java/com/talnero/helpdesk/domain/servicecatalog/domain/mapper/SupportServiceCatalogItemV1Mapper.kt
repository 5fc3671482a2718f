/*
 * Converts a support-portal catalog item and its optional category into the ticket library's
 * ServiceCatalogItem, running on the given dispatcher. Numeric ids become strings, and the
 * category name comes from the paired category.
 */
package com.talnero.helpdesk.domain.servicecatalog.domain.mapper

import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogCategory
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogItemV2
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicecatalog.Category
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem
import kotlinx.coroutines.CoroutineDispatcher

class SupportServiceCatalogItemV1Mapper(dispatcher: CoroutineDispatcher) :
    DispatchedMapper<SupportServiceCatalogItemV1Mapper.Input, ServiceCatalogItem>(dispatcher) {
    override suspend fun map(input: Input): ServiceCatalogItem = ServiceCatalogItem().apply {
        id = input.serviceCatalogItemV2.id.toString()
        displayId = input.serviceCatalogItemV2.id.toString()
        name = input.serviceCatalogItemV2.name
        shortDescription = input.serviceCatalogItemV2.shortDescription
        iconName = input.serviceCatalogItemV2.iconName
        iconUrl = input.serviceCatalogItemV2.iconURL
        categoryId = input.serviceCatalogItemV2.categoryId.toString()
        // The category id is taken from the item, so it is still set when there is no matching
        // category; in that case the missing name becomes empty.
        category = Category(
            input.serviceCatalogItemV2.categoryId.toString(),
            input.serviceCatalogCategory?.name.orEmpty()
        )
    }

    /**
     * The category is null when the caller found none with the item's categoryId.
     */
    data class Input(
        val serviceCatalogItemV2: ServiceCatalogItemV2,
        val serviceCatalogCategory: ServiceCatalogCategory?
    )
}
