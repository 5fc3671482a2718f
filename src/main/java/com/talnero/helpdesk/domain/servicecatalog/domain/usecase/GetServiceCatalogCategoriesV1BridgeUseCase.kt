/*
 * Adapts the ticket feature's categories to the ticket library's Category model. It turns numeric
 * ids into strings and puts an all-items entry first.
 */
package com.talnero.helpdesk.domain.servicecatalog.domain.usecase

import talnero.features.ticket.domain.usecase.servicecatalog.GetServiceCatalogCategoriesUseCase
import talnero.libraries.core.domain.model.getOrDefault
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.servicecatalog.Category
import kotlinx.coroutines.CoroutineDispatcher

class GetServiceCatalogCategoriesV1BridgeUseCase(
    dispatcher: CoroutineDispatcher,
    private val getServiceCatalogCategoriesUseCase: GetServiceCatalogCategoriesUseCase
) : UseCase<Unit, List<Category>>(dispatcher) {
    override suspend fun execute(param: Unit): List<Category> = getServiceCatalogCategoriesUseCase(Unit)
        .getOrDefault(emptyList())
        .map { Category(it.id.toString(), it.name) }
        .toMutableList()
        .apply {
            add(0, Category("CATEGORY_ID_FOR_ALL_ITEMS", ""))
        }
}
