/*
 * Serializable holder for two optional lists of string ids, under the JSON keys field and choice.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCatalogChoiceDependentIdsApiModel(
    val field: List<String>?,
    val choice: List<String>?,
)
