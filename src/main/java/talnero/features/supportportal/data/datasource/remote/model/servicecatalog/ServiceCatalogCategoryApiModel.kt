/*
 * Serializable category record from the remote service catalog: a required numeric id plus an
 * optional name and workspace id.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCatalogCategoryApiModel(
    val id: Long,
    val name: String?,
    val workspaceID: Long?
)
