/*
 * Maps support-portal categories to the ticket library's Category model, with string ids and a
 * leading all-items entry. Because the base class is NonFailableUseCase, the lookup's result is
 * mapped directly, with no fallback for failure.
 */
package com.talnero.helpdesk.domain.servicecatalog.domain.usecase

import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogSupportCategoriesUseCase
import talnero.libraries.core.domain.usecase.NonFailableUseCase
import talnero.libraries.ticket.lib.data.model.servicecatalog.Category
import kotlinx.coroutines.CoroutineDispatcher

class GetSupportServiceCatalogCategoriesV1BridgeUseCase(
    dispatcher: CoroutineDispatcher,
    private val getServiceCatalogSupportCategoriesUseCase: GetServiceCatalogSupportCategoriesUseCase
) : NonFailableUseCase<Unit, List<Category>>(dispatcher) {
    override suspend fun execute(param: Unit): List<Category> = getServiceCatalogSupportCategoriesUseCase(Unit)
        .map { Category(it.id.toString(), it.name) }
        .toMutableList()
        .apply {
            // Here the all-items entry is inserted first, so it is present even when there are no
            // categories.
            add(0, Category("CATEGORY_ID_FOR_ALL_ITEMS", ""))
        }
}
