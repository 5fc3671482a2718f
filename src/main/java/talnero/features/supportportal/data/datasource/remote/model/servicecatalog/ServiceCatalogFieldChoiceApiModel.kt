/*
 * Holds one selectable choice of a service catalog field as decoded from the remote API; only id
 * is required, and every other property is nullable.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCatalogFieldChoiceApiModel(
    val id: String,
    val accountId: Long?,
    val value: String?,
    val position: Long?,
    val editable: Boolean?,
    val custom: Boolean?,
    val dependentIds: ServiceCatalogChoiceDependentIdsApiModel?,
    val fieldId: String?,
    val label: String?,
)
