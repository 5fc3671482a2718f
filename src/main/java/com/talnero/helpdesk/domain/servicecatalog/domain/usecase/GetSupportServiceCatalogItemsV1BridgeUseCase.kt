/*
 * Loads one page of support catalog items, optionally filtered by category, and converts each one
 * to the ticket library's ServiceCatalogItem. All support categories are fetched once and keyed by
 * id, so each item reaches SupportServiceCatalogItemV1Mapper together with its matching category.
 */
package com.talnero.helpdesk.domain.servicecatalog.domain.usecase

import com.talnero.helpdesk.domain.servicecatalog.domain.mapper.SupportServiceCatalogItemV1Mapper
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogSupportCategoriesUseCase
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogSupportItemsUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem
import kotlinx.coroutines.CoroutineDispatcher

class GetSupportServiceCatalogItemsV1BridgeUseCase(
    dispatcher: CoroutineDispatcher,
    private val getServiceCatalogSupportItemsUseCase: GetServiceCatalogSupportItemsUseCase,
    private val getServiceCatalogSupportCategoriesUseCase: GetServiceCatalogSupportCategoriesUseCase,
    private val supportServiceCatalogItemV1Mapper: SupportServiceCatalogItemV1Mapper
) : UseCase<GetSupportServiceCatalogItemsV1BridgeUseCase.Param, List<ServiceCatalogItem>>(dispatcher) {

    /**
     * categoryId is a string so that it can also hold the all-items marker from the category
     * bridges.
     */
    data class Param(
        val page: Int,
        val categoryId: String
    )

    override suspend fun execute(param: Param): List<ServiceCatalogItem> {
        // The "all items" pseudo-category is requested without a category filter
        val serviceCatalogItems = getServiceCatalogSupportItemsUseCase(
            GetServiceCatalogSupportItemsUseCase.Param(
                page = param.page,
                categoryId = if (param.categoryId == "CATEGORY_ID_FOR_ALL_ITEMS") null else param.categoryId.toLongOrNull()
            )
        ).getOrThrow().catalogItems

        /**
         * An item whose categoryId has no match in this map gets a null category.
         */
        val serviceCatalogCategories = getServiceCatalogSupportCategoriesUseCase(Unit).associateBy { it.id }
        return serviceCatalogItems.map {
            supportServiceCatalogItemV1Mapper(
                SupportServiceCatalogItemV1Mapper.Input(
                    serviceCatalogItemV2 = it,
                    serviceCatalogCategory = serviceCatalogCategories[it.categoryId]
                )
            )
        }
    }
}
