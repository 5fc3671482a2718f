/*
 * Immutable category record where id and name are required but workspaceID may be null.
 */
package talnero.features.supportportal.data.model.servicecatalog

data class ServiceCatalogCategory(
    val id: Long,
    val name: String,
    val workspaceID: Long?,
)
