/*
 * Holds the full detail of one service catalog entry as an immutable value: its ids, display text,
 * visibility and cc flags, the category as a remote API model, and its form fields.
 */
package talnero.features.supportportal.data.model.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogCategoryApiModel
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField

/**
 * Only description, cost, deliveryTime, ciTypeId and category can be null, so callers must handle
 * each of them being absent.
 */
data class ServiceCatalogDetail(
    val id: Long,
    val displayId: Long,
    val name: String,
    val description: String?,
    val quantityVisibility: Boolean,
    val iconUrl: String,
    val shortDescription: String,
    val cost: String?,
    val deliveryTime: Long?,
    val attachmentVisibility: Boolean,
    val ccEnabled: Boolean,
    val ccOnlyCompany: Boolean,
    val ciTypeId: Long?,
    val isPackage: Boolean,
    val loaned: Boolean,
    val attachmentMandatory: Boolean,
    val category: ServiceCatalogCategoryApiModel?,
    val fields: List<ServiceCatalogFormField>
)
