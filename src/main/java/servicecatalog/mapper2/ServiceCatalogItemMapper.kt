/*
 * Converts a CatalogItemRecord into a ServiceCatalogListItemViewModel. The numeric id and
 * displayId become strings, while name and shortDescription pass through unchanged. The icon URL
 * is taken only when iconDetail is non-null, and is null otherwise.
 */
package servicecatalog.mapper2

import app.service.CatalogItemRecord
import app.servicecatalog.viewmodel.ServiceCatalogListItemViewModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class ServiceCatalogItemMapper(
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<ServiceCatalogItemMapper.Input, ServiceCatalogListItemViewModel>(
    dispatcher
) {

    data class Input(
        val pgServiceCatalogItem: CatalogItemRecord
    )

    override suspend fun map(input: Input): ServiceCatalogListItemViewModel {
        val (pgServiceCatalogItem) = input
        /**
         * These arguments are positional, so their order must match the parameter order of the
         * view model's constructor.
         */
        return ServiceCatalogListItemViewModel(
            pgServiceCatalogItem.id.toString(),
            pgServiceCatalogItem.displayId.toString(),
            pgServiceCatalogItem.name,
            pgServiceCatalogItem.iconDetail?.url,
            pgServiceCatalogItem.shortDescription
        )
    }
}
