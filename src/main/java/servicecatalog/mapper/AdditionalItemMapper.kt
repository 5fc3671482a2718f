/*
 * Turns a ServiceCatalogAdditionalItem into a new ServiceCatalogItemDetailViewModel that starts
 * enabled and visible, and wraps it in an already-completed Single. The model is built on the
 * calling thread before Single.just runs.
 */
package servicecatalog.mapper

import io.reactivex.Single
import app.presenter.Converter
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogAdditionalItem

class AdditionalItemMapper() :
    Converter<ServiceCatalogAdditionalItem, ServiceCatalogItemDetailViewModel> {

    private fun buildItem(item: ServiceCatalogAdditionalItem): ServiceCatalogItemDetailViewModel {
        return ServiceCatalogItemDetailViewModel().also {
            it.id = item.id.toString()
            it.displayId = item.displayId.toString()
            it.name = item.name
            it.descriptionHtml = item.description
            // A null cost and a cost string that fails to parse, such as "free", both become 0.0.
            // Only a null cost hides the cost, so an unparseable cost shows as 0.0.
            it.cost = item.cost?.let { cost ->
                cost.toDoubleOrNull()
            } ?: 0.0
            it.setCostVisible(item.cost != null)
            it.setQuantityVisible(item.quantityVisibility)
            it.iconUrl = item.iconUrl
            it.setMandatory(item.mandatory)
            it.setEnabled(true)
            it.setVisible(true)
        }
    }

    override fun convert(v: ServiceCatalogAdditionalItem): Single<ServiceCatalogItemDetailViewModel> {
        return Single.just(buildItem(v))
    }
}
